/*
 * Binds the check-connection include, a LinearLayout root with one required TextView, built either
 * by inflating R.layout.include_check_connection or from an existing view.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class IncludeCheckConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCheck;

  private IncludeCheckConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCheck) {
    this.rootView = rootView;
    this.txtCheck = txtCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root rather than parent. It is then
    // added only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_check_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckConnectionBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only mean txt_check is absent, and the message below gives
    // that id's resource name.
    missingId: {
      id = R.id.txt_check;
      TextView txtCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new IncludeCheckConnectionBinding((LinearLayout) rootView, txtCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
