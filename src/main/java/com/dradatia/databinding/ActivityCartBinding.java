package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;

/**
 * Base binding for the cart screen: the list, its totals and checkout button, and the empty state
 * shown instead of them.
 */
public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final LinearLayout layCart;

  @NonNull
  public final IncludeEmptyStateBinding layEmptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtCheckOutPrice;

  @NonNull
  public final TextView txtTotalCommission;

  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckout, LinearLayout layBack, LinearLayout layCart,
      IncludeEmptyStateBinding layEmptyState, RecyclerView recyclerView, TextView txtCheckOutPrice,
      TextView txtTotalCommission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckout = btnCheckout;
    this.layBack = layBack;
    this.layCart = layCart;
    this.layEmptyState = layEmptyState;
    this.recyclerView = recyclerView;
    this.txtCheckOutPrice = txtCheckOutPrice;
    this.txtTotalCommission = txtTotalCommission;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  public static ActivityCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_cart.
    return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
  }
}
