/*
 * Binds one shipping-zone row, which has a single text view. The root LinearLayout is stored as
 * both rootView and layZone. inflate builds row_shipping_zone and calls bind, which throws
 * NullPointerException naming txt_zone if that child is absent.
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

public final class RowShippingZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layZone;

  @NonNull
  public final TextView txtZone;

  private RowShippingZoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layZone,
      @NonNull TextView txtZone) {
    this.rootView = rootView;
    this.layZone = layZone;
    this.txtZone = txtZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShippingZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShippingZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. It must be non-null when attachToParent is true, or
    // the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.row_shipping_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShippingZoneBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before txt_zone is searched for.
    LinearLayout layZone = (LinearLayout) rootView;

    int id;
    // txt_zone is the only lookup, so it is the only ID this method can report as missing.
    missingId: {
      id = R.id.txt_zone;
      TextView txtZone = ViewBindings.findChildViewById(rootView, id);
      if (txtZone == null) {
        break missingId;
      }

      return new RowShippingZoneBinding((LinearLayout) rootView, layZone, txtZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
