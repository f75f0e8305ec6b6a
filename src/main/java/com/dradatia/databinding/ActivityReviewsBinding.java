/*
 * Holds the reviews layout's views as public final fields: a floating action button, a back row, a
 * progress bar, a list inside a swipe-to-refresh container, and bindings for three included
 * layouts. The subclass locates every view and passes it to the constructor, which stores each one
 * once; nothing here changes them afterwards.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Base binding for the reviews list, its states and the button that opens the review sheet.
 */
public abstract class ActivityReviewsBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton extendedFloatingActionButton;

  @NonNull
  public final LinearLayout layBack;

  /**
   * A binding object, not a view; the included layout's own views are reached through its fields.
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
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged as the number of observed fields, and the
   * subclass passes 0.
   */
  protected ActivityReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton extendedFloatingActionButton, LinearLayout layBack,
      IncludeCheckConnectionBinding layCheckConnection, IncludeEmptyStateBinding layEmptyState,
      IncludeLoadingStateBinding layLoadingState, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendedFloatingActionButton = extendedFloatingActionButton;
    this.layBack = layBack;
    this.layCheckConnection = layCheckConnection;
    this.layEmptyState = layEmptyState;
    this.layLoadingState = layLoadingState;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
