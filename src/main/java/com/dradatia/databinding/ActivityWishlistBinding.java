/*
 * Declares the wishlist layout's binding, with public fields for the back bar, the included
 * empty-state layout and the list, set once by a subclass through the protected constructor. The
 * static factories either inflate the layout or bind a view that is already inflated. Each
 * overload without a component argument delegates to its deprecated twin, passing
 * DataBindingUtil's default component. That twin then calls the ViewDataBinding helper with the
 * wishlist layout id.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;

public abstract class ActivityWishlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final IncludeEmptyStateBinding layEmptyState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass here
   * passes 0.
   */
  protected ActivityWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layBack, IncludeEmptyStateBinding layEmptyState, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBack = layBack;
    this.layEmptyState = layEmptyState;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent supplies layout params for the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWishlistBinding>inflateInternal(inflater, R.layout.activity_wishlist, null, false, component);
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWishlistBinding>inflateInternal(inflater, R.layout.activity_wishlist, root, attachToRoot, component);
  }

  public static ActivityWishlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWishlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from the wishlist layout; the cast assumes the view
    // came from that layout.
    return (ActivityWishlistBinding)bind(component, view, R.layout.activity_wishlist);
  }
}
