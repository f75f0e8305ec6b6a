/*
 * Turns the dialog_request_payment layout into an object holding its root, one button and four
 * EditText fields. inflate builds the tree and hands its root to bind, which finds each view below
 * the root by id and passes them all to the private constructor. If any view is missing, bind
 * throws and names the first missing id. The final fields keep the binding tied to the tree it was
 * built from.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class DialogRequestPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.btn, the only button in this layout.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final EditText editAccountName;

  @NonNull
  public final EditText editAccountNumber;

  @NonNull
  public final EditText editAmount;

  /**
   * Bound from R.id.edit_has_baridimob.
   */
  @NonNull
  public final EditText editHasBaridimob;

  private DialogRequestPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull EditText editAccountName, @NonNull EditText editAccountNumber,
      @NonNull EditText editAmount, @NonNull EditText editHasBaridimob) {
    this.rootView = rootView;
    this.btn = btn;
    this.editAccountName = editAccountName;
    this.editAccountNumber = editAccountNumber;
    this.editAmount = editAmount;
    this.editHasBaridimob = editHasBaridimob;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent only supplies layout params for the root here; false stops the inflater from
    // attaching so the next step decides.
    View root = inflater.inflate(R.layout.dialog_request_payment, parent, false);
    if (attachToRoot) {
      // Only reached when attachToRoot is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Lookup order is btn, then the four fields in declaration order; if both edit_amount and
    // edit_has_baridimob are missing, the message names edit_amount.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.edit_account_name;
      EditText editAccountName = ViewBindings.findChildViewById(rootView, id);
      if (editAccountName == null) {
        break missingId;
      }

      id = R.id.edit_account_number;
      EditText editAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (editAccountNumber == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_has_baridimob;
      EditText editHasBaridimob = ViewBindings.findChildViewById(rootView, id);
      if (editHasBaridimob == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast fails.
      return new DialogRequestPaymentBinding((RelativeLayout) rootView, btn, editAccountName,
          editAccountNumber, editAmount, editHasBaridimob);
    }
    // The resource name comes back in package:type/entry form, ending in id/ and the missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
