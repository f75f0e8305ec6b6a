package com.dradatia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for include_empty_state. The layout holds no view with an id, so only the root is
 * kept.
 */
public final class IncludeEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeEmptyStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeEmptyStateBinding((LinearLayout) rootView);
  }
}
