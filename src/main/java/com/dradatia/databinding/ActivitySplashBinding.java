/*
 * Holds the splash layout's progress indicator, retry row and version text as public final fields.
 * The subclass finds the three views, and the constructor stores each once.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base binding for the splash screen: the version, the progress indicator and the retry row.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final LinearLayout layTryAgain;

  @NonNull
  public final TextView txtVersionName;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0, having no observed
   * fields.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator circularProgressIndicator, LinearLayout layTryAgain,
      TextView txtVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressIndicator = circularProgressIndicator;
    this.layTryAgain = layTryAgain;
    this.txtVersionName = txtVersionName;
  }
}
