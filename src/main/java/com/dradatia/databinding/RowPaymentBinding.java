/*
 * Binds the row_payment layout: inflate builds the view tree, then bind fetches each required
 * child by id and keeps it, with the root, in public final fields. No public field refers to the
 * root; layPaidAt is a child found by id, and the root is reachable only through getRoot. A
 * missing id ends bind with an exception naming it.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class RowPaymentBinding implements ViewBinding {
  /**
   * Held only for getRoot; no public field exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReceipt;

  /**
   * Looked up by id as a child, not taken from the root.
   */
  @NonNull
  public final LinearLayout layPaidAt;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtPaidAt;

  @NonNull
  public final TextView txtRequestedAt;

  @NonNull
  public final TextView txtStatus;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private RowPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReceipt,
      @NonNull LinearLayout layPaidAt, @NonNull TextView txtAccount, @NonNull TextView txtAmount,
      @NonNull TextView txtPaidAt, @NonNull TextView txtRequestedAt, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgReceipt = imgReceipt;
    this.layPaidAt = layPaidAt;
    this.txtAccount = txtAccount;
    this.txtAmount = txtAmount;
    this.txtPaidAt = txtPaidAt;
    this.txtRequestedAt = txtRequestedAt;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than parent, which bind then
    // searches.
    View root = inflater.inflate(R.layout.row_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    // Lookups follow field order: if img_receipt is present but lay_paid_at is missing, the error
    // names lay_paid_at and the text views are never looked up.
    missingId: {
      id = R.id.img_receipt;
      ImageView imgReceipt = ViewBindings.findChildViewById(rootView, id);
      if (imgReceipt == null) {
        break missingId;
      }

      id = R.id.lay_paid_at;
      // The generic result is cast to LinearLayout without a check, so another view type under
      // this id throws ClassCastException.
      LinearLayout layPaidAt = ViewBindings.findChildViewById(rootView, id);
      if (layPaidAt == null) {
        break missingId;
      }

      id = R.id.txt_account;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_paid_at;
      TextView txtPaidAt = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidAt == null) {
        break missingId;
      }

      id = R.id.txt_requested_at;
      TextView txtRequestedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedAt == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // This cast is the only check that the root is a LinearLayout, so a wrong root type surfaces
      // as ClassCastException only after every child was found.
      return new RowPaymentBinding((LinearLayout) rootView, imgReceipt, layPaidAt, txtAccount,
          txtAmount, txtPaidAt, txtRequestedAt, txtStatus);
    }
    // The message carries the full name, e.g. "com.dradatia:id/txt_status".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first id that failed in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
