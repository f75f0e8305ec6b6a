/*
 * Binds the tracking bottom sheet, whose layout has the same shape as the shipping-zone-methods
 * sheet: a RecyclerView and the included check-connection, empty-state and loading-state layouts,
 * under a LinearLayout root. inflate creates the view and hands it to bind. bind finds each
 * included root by id, wraps it in that include's binding straight away, and then finds the list.
 * It throws a NullPointerException naming the first id it could not find.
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

public final class BottomSheetTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the include's binding rather than its root view; the raw view is not kept as a field of
   * this class.
   */
  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final IncludeEmptyStateBinding layEmptyState;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetTrackingBinding(@NonNull LinearLayout rootView,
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
  public static BottomSheetTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. addView below attaches the view
    // only when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.bottom_sheet_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order check-connection, empty-state, loading-state, list; with every
    // id absent, the message names lay_check_connection.
    missingId: {
      id = R.id.lay_check_connection;
      // Found as a plain View, since only the include's binding needs its concrete type.
      View layCheckConnection = ViewBindings.findChildViewById(rootView, id);
      if (layCheckConnection == null) {
        break missingId;
      }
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
      // Bound before the list lookup, so a missing list is found only after all three includes
      // have been bound.
      IncludeLoadingStateBinding binding_layLoadingState = IncludeLoadingStateBinding.bind(layLoadingState);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new BottomSheetTrackingBinding((LinearLayout) rootView, binding_layCheckConnection,
          binding_layEmptyState, binding_layLoadingState, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
