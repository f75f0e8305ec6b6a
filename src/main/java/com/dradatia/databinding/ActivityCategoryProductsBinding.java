/*
 * Declares the id-carrying views of activity_category_products as public final fields, filled once
 * by the subclass constructor. Three of them, the connection check, the empty state and the
 * loading state, are held as their own include bindings rather than as raw views, and two separate
 * RecyclerView fields are kept side by side.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Base binding for a category's products: the child category strip, the product list with its
 * states, the row/grid switches and the sort button.
 */
public abstract class ActivityCategoryProductsBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton extendedFloatingActionButton;

  @NonNull
  public final LinearLayout layBack;

  /**
   * This field and the next two are bindings of included layouts; the subclass passes null here
   * when no view filled the matching slot.
   */
  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final IncludeEmptyStateBinding layEmptyState;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewChildCategories;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtDisplayGrid;

  @NonNull
  public final TextView txtDisplayRow;

  @NonNull
  public final TextView txtTitleActivity;

  /**
   * Twelve views arrive in alphabetical field order, and the subclass constructor maps its slot
   * numbers onto these positions.
   */
  protected ActivityCategoryProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton extendedFloatingActionButton, LinearLayout layBack,
      IncludeCheckConnectionBinding layCheckConnection, IncludeEmptyStateBinding layEmptyState,
      IncludeLoadingStateBinding layLoadingState, ProgressBar progressBar,
      RecyclerView recyclerView, RecyclerView recyclerViewChildCategories,
      SwipeRefreshLayout swipeRefreshLayout, TextView txtDisplayGrid, TextView txtDisplayRow,
      TextView txtTitleActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendedFloatingActionButton = extendedFloatingActionButton;
    this.layBack = layBack;
    this.layCheckConnection = layCheckConnection;
    this.layEmptyState = layEmptyState;
    this.layLoadingState = layLoadingState;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewChildCategories = recyclerViewChildCategories;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtDisplayGrid = txtDisplayGrid;
    this.txtDisplayRow = txtDisplayRow;
    this.txtTitleActivity = txtTitleActivity;
  }
}
