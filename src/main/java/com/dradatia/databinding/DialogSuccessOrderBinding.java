/*
 * Turns the dialog_success_order layout into an object holding its root, an end-order button and
 * an order id text view. inflate builds the tree and passes its root to bind, which looks up both
 * views below the root and builds the binding only if both are found. Otherwise it throws, naming
 * the missing id.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class DialogSuccessOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEndOrder;

  @NonNull
  public final TextView txtOrderId;

  private DialogSuccessOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEndOrder, @NonNull TextView txtOrderId) {
    this.rootView = rootView;
    this.btnEndOrder = btnEndOrder;
    this.txtOrderId = txtOrderId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent only shapes the root's layout params; false leaves attaching to the step
    // below.
    View root = inflater.inflate(R.layout.dialog_success_order, parent, false);
    if (attachToRoot) {
      // Needs a non-null parent whenever attachToRoot is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The button is checked first, so if both views are missing the message names btn_end_order.
      id = R.id.btn_end_order;
      Button btnEndOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnEndOrder == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout.
      return new DialogSuccessOrderBinding((RelativeLayout) rootView, btnEndOrder, txtOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, with the full resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
