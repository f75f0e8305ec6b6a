/*
 * Inflates or binds the row_tracking layout and holds typed references to its root LinearLayout
 * and its three TextViews. Both inflate overloads end in bind, which is the only path that builds
 * an instance, since the constructor is private. bind looks each child up by id in a fixed order
 * and stops at the first one that is absent.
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

public final class RowTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDateStatus;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtStatus;

  private RowTrackingBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDateStatus,
      @NonNull TextView txtReason, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.txtDateStatus = txtDateStatus;
    this.txtReason = txtReason;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters
    // here; attaching happens on the next line, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrackingBinding bind(@NonNull View rootView) {
    // The id of the first missing child is kept for the error message.
    int id;
    // Leaving this labeled block early skips the return below, so id still holds the id of the
    // child that was not found.
    missingId: {
      id = R.id.txt_date_status;
      TextView txtDateStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStatus == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws ClassCastException even
      // when all three children exist.
      return new RowTrackingBinding((LinearLayout) rootView, txtDateStatus, txtReason, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
