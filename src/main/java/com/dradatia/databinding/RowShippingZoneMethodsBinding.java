/*
 * Binds one shipping-method row made of a cost view and a title view inside a root LinearLayout.
 * inflate creates row_shipping_zone_methods and passes it to bind. bind searches for txt_cost,
 * then txt_title, and either returns a binding holding both or throws NullPointerException naming
 * the first one it could not find.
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

public final class RowShippingZoneMethodsBinding implements ViewBinding {
  /**
   * Root of the row. It is private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, once both text views exist.
   */
  private RowShippingZoneMethodsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCost,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtCost = txtCost;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShippingZoneMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShippingZoneMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the LayoutParams. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_shipping_zone_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShippingZoneMethodsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so it identifies the failing view.
    int id;
    // A break skips the return and lands on the exception. Only when both lookups succeed does the
    // method return from inside the block.
    missingId: {
      id = R.id.txt_cost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new RowShippingZoneMethodsBinding((LinearLayout) rootView, txtCost, txtTitle);
    }
    // txt_cost is checked first. If both views are missing, only txt_cost is named and txt_title
    // is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
