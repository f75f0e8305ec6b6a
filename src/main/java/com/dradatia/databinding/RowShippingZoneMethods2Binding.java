/*
 * Binds one row holding a RadioButton inside a root LinearLayout, inflated from
 * row_shipping_zone_methods_2. inflate creates the row and passes it to bind. bind finds
 * radio_button and returns a binding, or throws NullPointerException naming that ID if it is
 * absent.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class RowShippingZoneMethods2Binding implements ViewBinding {
  /**
   * Root of the row. Callers add it to a container or return it from an adapter through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Private, so every instance is produced by bind after radio_button has been found.
   */
  private RowShippingZoneMethods2Binding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShippingZoneMethods2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShippingZoneMethods2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so parent serves only for LayoutParams. A null parent
    // with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.row_shipping_zone_methods_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShippingZoneMethods2Binding bind(@NonNull View rootView) {
    // Set before the lookup so that, if it fails, id still holds the ID to report.
    int id;
    // If the button is not found, the break skips the return and reaches the exception that names
    // radio_button.
    missingId: {
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new RowShippingZoneMethods2Binding((LinearLayout) rootView, radioButton);
    }
    // getResourceName turns the ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
