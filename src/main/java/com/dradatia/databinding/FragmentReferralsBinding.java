/*
 * Declares the typed view fields for the referrals fragment layout and the static factories that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_referrals, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id. The concrete subclass fills the fields in its constructor. The three included layouts
 * are exposed as their own binding objects rather than as raw views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradatia.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentReferralsBinding extends ViewDataBinding {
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

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The local field count is forwarded unchanged; the subclass passes 0 because it observes
   * nothing.
   */
  protected FragmentReferralsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCheckConnectionBinding layCheckConnection, IncludeEmptyStateBinding layEmptyState,
      IncludeLoadingStateBinding layLoadingState, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layCheckConnection = layCheckConnection;
    this.layEmptyState = layEmptyState;
    this.layLoadingState = layLoadingState;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, but the result is still this
    // binding, not the parent.
    return ViewDataBinding.<FragmentReferralsBinding>inflateInternal(
        inflater, R.layout.fragment_referrals, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReferralsBinding>inflateInternal(
        inflater, R.layout.fragment_referrals, null, false, component);
  }

  /**
   * Uses the default component set through DataBindingUtil, which may be null.
   */
  public static FragmentReferralsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferralsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the binding the base class builds for this layout id is a
    // FragmentReferralsBinding.
    return (FragmentReferralsBinding)bind(component, view, R.layout.fragment_referrals);
  }
}
