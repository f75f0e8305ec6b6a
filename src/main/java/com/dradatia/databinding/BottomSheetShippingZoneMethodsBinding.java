/*
 * Binds the shipping-zone-methods bottom sheet: a RecyclerView plus the included check-connection,
 * empty-state and loading-state layouts, all under a LinearLayout root. bind finds each include's
 * root view by id and wraps it in that include's own binding before moving on, then finds the
 * RecyclerView. The first id not found ends the lookup with a NullPointerException. inflate only
 * creates the view tree and delegates to bind.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class BottomSheetShippingZoneMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout, not its raw view; reach the included views through
   * it.
   */
  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final IncludeEmptyStateBinding layEmptyState;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetShippingZoneMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCheckConnectionBinding layCheckConnection,
      @NonNull IncludeEmptyStateBinding layEmptyState,
      @NonNull IncludeLoadingStateBinding layLoadingState, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layCheckConnection = layCheckConnection;
    this.layEmptyState = layEmptyState;
    this.layLoadingState = layLoadingState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShippingZoneMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShippingZoneMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. The view is attached by addView below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_shipping_zone_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShippingZoneMethodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_check_connection;
      // Looked up as a plain View because the included layout decides the root's type, and
      // IncludeCheckConnectionBinding.bind resolves its children.
      View layCheckConnection = ViewBindings.findChildViewById(rootView, id);
      if (layCheckConnection == null) {
        break missingId;
      }
      // Binding happens before the next lookup, so if this include's bind throws, the method stops
      // before the later ids are checked.
      IncludeCheckConnectionBinding binding_layCheckConnection = IncludeCheckConnectionBinding.bind(layCheckConnection);

      id = R.id.lay_empty_state;
      View layEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyState == null) {
        break missingId;
      }
      IncludeEmptyStateBinding binding_layEmptyState = IncludeEmptyStateBinding.bind(layEmptyState);

      id = R.id.lay_loading_state;
      View layLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (layLoadingState == null) {
        break missingId;
      }
      IncludeLoadingStateBinding binding_layLoadingState = IncludeLoadingStateBinding.bind(layLoadingState);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new BottomSheetShippingZoneMethodsBinding((LinearLayout) rootView,
          binding_layCheckConnection, binding_layEmptyState, binding_layLoadingState, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id tried; for example, it is lay_empty_state when only that include
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
