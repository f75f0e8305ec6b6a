/*
 * Holds the two id-carrying views of the sign-in layout as public final fields, set once by the
 * subclass constructor from its mapped slots; the observed-field count passes straight through to
 * ViewDataBinding.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the sign-in screen: the Google button and the terms link.
 */
public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layGoogle;

  @NonNull
  public final TextView txtTermsConditions;

  protected ActivityAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layGoogle, TextView txtTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layGoogle = layGoogle;
    this.txtTermsConditions = txtTermsConditions;
  }
}
