/*
 * Binds the edit-commission dialog layout: a button and a commission text field under a
 * RelativeLayout root. inflate creates the view and passes it to bind. bind looks up the button,
 * then the field, and throws on the first one missing, so both fields are set on every instance.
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

public final class DialogEditCommissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText editCommission;

  /**
   * Private, so every instance comes from bind after both lookups succeeded.
   */
  private DialogEditCommissionBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull EditText editCommission) {
    this.rootView = rootView;
    this.btn = btn;
    this.editCommission = editCommission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView below attaches the view only when attachToParent is true,
    // and parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_edit_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCommissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The button is checked first, so if both views are missing the message names btn.
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.edit_commission;
      EditText editCommission = ViewBindings.findChildViewById(rootView, id);
      if (editCommission == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, not the LinearLayout root used by the bottom sheets;
      // any other type raises ClassCastException.
      return new DialogEditCommissionBinding((RelativeLayout) rootView, btn, editCommission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
