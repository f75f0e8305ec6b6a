/*
 * Holds the categories screen's list, progress bar and three included-layout bindings, set once by
 * the constructor of a data-binding subclass. The static inflate methods create the layout through
 * ViewDataBinding, which returns the binding registered for fragment_product_categories typed as
 * this class.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;

/**
 * Base binding for the categories tab: the paged category list and its loading, empty and retry
 * states.
 */
public abstract class FragmentProductCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final IncludeEmptyStateBinding layEmptyState;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  /**
   * Included layouts arrive already wrapped as bindings; the constructor only stores them and
   * passes the field count up.
   */
  protected FragmentProductCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCheckConnectionBinding layCheckConnection, IncludeEmptyStateBinding layEmptyState,
      IncludeLoadingStateBinding layLoadingState, ProgressBar progressBar,
      RecyclerView recyclerViewCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layCheckConnection = layCheckConnection;
    this.layEmptyState = layEmptyState;
    this.layLoadingState = layLoadingState;
    this.progressBar = progressBar;
    this.recyclerViewCategories = recyclerViewCategories;
  }

  @NonNull
  public static FragmentProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the component set as default with DataBindingUtil, which may be
    // null, and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot on unchanged.
    return ViewDataBinding.<FragmentProductCategoriesBinding>inflateInternal(inflater, R.layout.fragment_product_categories, root, attachToRoot, component);
  }
}
