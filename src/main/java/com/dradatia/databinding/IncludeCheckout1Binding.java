/*
 * Binds the first checkout include: a NestedScrollView root holding five required EditText
 * children. Both inflate overloads funnel into bind, which checks the children in a fixed order.
 * It either returns a fully populated binding or throws for the first missing id.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class IncludeCheckout1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editNotes;

  @NonNull
  public final EditText editPhone;

  private IncludeCheckout1Binding(@NonNull NestedScrollView rootView, @NonNull EditText editEmail,
      @NonNull EditText editFirstName, @NonNull EditText editLastName, @NonNull EditText editNotes,
      @NonNull EditText editPhone) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editNotes = editNotes;
    this.editPhone = editPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so inflate returns the inflated
    // root itself. Attaching, when requested, happens through addView and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.include_checkout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckout1Binding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break it names the missing view. For example, it holds
    // R.id.edit_notes if email and both names were found but notes was not.
    int id;
    missingId: {
      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_notes;
      EditText editNotes = ViewBindings.findChildViewById(rootView, id);
      if (editNotes == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a NestedScrollView or the
      // cast throws.
      return new IncludeCheckout1Binding((NestedScrollView) rootView, editEmail, editFirstName,
          editLastName, editNotes, editPhone);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
