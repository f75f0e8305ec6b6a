/*
 * Declares the views of the trending products screen that code reaches by id: a back row, a
 * progress bar, a pull-to-refresh container around a recycler list, two text toggles, and three
 * included layouts held as their own bindings. The class is abstract; a concrete subclass maps the
 * inflated layout into slots and hands the views to the constructor, which stores each one once in
 * a final field.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding for the trending products list, its states and the row/grid switches.
 */
public abstract class ActivityTrendingProductsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layBack;

  /**
   * Included layouts are held as their binding objects, not as views, so their views are reached
   * through those objects.
   */
  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  /**
   * Held as a binding rather than a view; the layout's view is reached through getRoot() on this
   * field.
   */
  @NonNull
  public final IncludeEmptyStateBinding layEmptyState;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtDisplayGrid;

  @NonNull
  public final TextView txtDisplayRow;

  protected ActivityTrendingProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layBack, IncludeCheckConnectionBinding layCheckConnection,
      IncludeEmptyStateBinding layEmptyState, IncludeLoadingStateBinding layLoadingState,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      TextView txtDisplayGrid, TextView txtDisplayRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBack = layBack;
    this.layCheckConnection = layCheckConnection;
    this.layEmptyState = layEmptyState;
    this.layLoadingState = layLoadingState;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtDisplayGrid = txtDisplayGrid;
    this.txtDisplayRow = txtDisplayRow;
  }
}
