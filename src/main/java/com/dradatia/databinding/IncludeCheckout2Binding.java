/*
 * Binds the second checkout include: a NestedScrollView root with a delivery container, a nested
 * loading-state include, a RecyclerView, two Spinners and a title TextView. bind looks up each
 * child in a fixed order. Unlike the plain views, the loading-state view is turned into an
 * IncludeLoadingStateBinding on the spot, so callers reach that include's children through
 * layLoadingState. Any missing child aborts with a NullPointerException naming its id.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class IncludeCheckout2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layDelivery;

  /**
   * Holds the nested binding built by IncludeLoadingStateBinding.bind from the view found under
   * R.id.lay_loading_state, not the raw view.
   */
  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  @NonNull
  public final RecyclerView recyclerViewZoneMethods;

  @NonNull
  public final Spinner spinnerTowns;

  @NonNull
  public final Spinner spinnerZone;

  @NonNull
  public final TextView txtTitleSpinnerTowns;

  private IncludeCheckout2Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layDelivery, @NonNull IncludeLoadingStateBinding layLoadingState,
      @NonNull RecyclerView recyclerViewZoneMethods, @NonNull Spinner spinnerTowns,
      @NonNull Spinner spinnerZone, @NonNull TextView txtTitleSpinnerTowns) {
    this.rootView = rootView;
    this.layDelivery = layDelivery;
    this.layLoadingState = layLoadingState;
    this.recyclerViewZoneMethods = recyclerViewZoneMethods;
    this.spinnerTowns = spinnerTowns;
    this.spinnerZone = spinnerZone;
    this.txtTitleSpinnerTowns = txtTitleSpinnerTowns;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the include's own NestedScrollView, not parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_checkout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_delivery;
      LinearLayout layDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layDelivery == null) {
        break missingId;
      }

      id = R.id.lay_loading_state;
      // Found as a plain View because checking the include's root type is left to the nested
      // binding.
      View layLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (layLoadingState == null) {
        break missingId;
      }
      // The nested binding is made at this point, before the remaining four ids are checked; if it
      // throws, none of those later lookups run.
      IncludeLoadingStateBinding binding_layLoadingState = IncludeLoadingStateBinding.bind(layLoadingState);

      id = R.id.recycler_view_zone_methods;
      RecyclerView recyclerViewZoneMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewZoneMethods == null) {
        break missingId;
      }

      id = R.id.spinner_towns;
      Spinner spinnerTowns = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTowns == null) {
        break missingId;
      }

      id = R.id.spinner_zone;
      Spinner spinnerZone = ViewBindings.findChildViewById(rootView, id);
      if (spinnerZone == null) {
        break missingId;
      }

      id = R.id.txt_title_spinner_towns;
      TextView txtTitleSpinnerTowns = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSpinnerTowns == null) {
        break missingId;
      }

      // Argument order follows the constructor, with the nested binding, not the raw view, in the
      // third position.
      return new IncludeCheckout2Binding((NestedScrollView) rootView, layDelivery,
          binding_layLoadingState, recyclerViewZoneMethods, spinnerTowns, spinnerZone,
          txtTitleSpinnerTowns);
    }
    // For example, a missing spinner_zone after the earlier lookups succeeded leaves id equal to
    // R.id.spinner_zone and puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
