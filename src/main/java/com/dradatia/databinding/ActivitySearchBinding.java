/*
 * Holds the search layout's views as public final fields: an edit field, a back row, a progress
 * bar, a list inside a swipe-to-refresh container, and bindings for four included layouts, two of
 * them of the same empty-state type. The subclass finds the views and passes them in, and the
 * constructor stores each once.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding for the search screen: the search field, the results and their states.
 * layStateSearch is the prompt shown before the first search.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final IncludeEmptyStateBinding layEmptyState;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  /**
   * A separate instance from layEmptyState, bound from its own include id.
   */
  @NonNull
  public final IncludeEmptyStateBinding layStateSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * layEmptyState and layStateSearch share the type IncludeEmptyStateBinding and sit next to each
   * other, so swapping those two arguments still compiles and exchanges the two fields.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, LinearLayout layBack, IncludeCheckConnectionBinding layCheckConnection,
      IncludeEmptyStateBinding layEmptyState, IncludeLoadingStateBinding layLoadingState,
      IncludeEmptyStateBinding layStateSearch, ProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.layBack = layBack;
    this.layCheckConnection = layCheckConnection;
    this.layEmptyState = layEmptyState;
    this.layLoadingState = layLoadingState;
    this.layStateSearch = layStateSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
