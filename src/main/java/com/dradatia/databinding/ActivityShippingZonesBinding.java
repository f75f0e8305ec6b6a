/*
 * Holds the shipping zones layout's views as public final fields: a back row, a list inside a
 * swipe-to-refresh container, and bindings for the included connection, empty and loading layouts.
 * The subclass locates them and passes them in, and the constructor stores each once.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding for the delivery zones list and its loading, empty and retry states.
 */
public abstract class ActivityShippingZonesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final IncludeEmptyStateBinding layEmptyState;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three include parameters take binding objects, not views, which the subclass creates from
   * the include roots. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityShippingZonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layBack, IncludeCheckConnectionBinding layCheckConnection,
      IncludeEmptyStateBinding layEmptyState, IncludeLoadingStateBinding layLoadingState,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBack = layBack;
    this.layCheckConnection = layCheckConnection;
    this.layEmptyState = layEmptyState;
    this.layLoadingState = layLoadingState;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
