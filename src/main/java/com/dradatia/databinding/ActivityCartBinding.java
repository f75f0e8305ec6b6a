/*
 * Declares the id-carrying views of activity_cart as public final fields, filled once by the
 * subclass constructor. The empty state arrives already wrapped in its own
 * IncludeEmptyStateBinding, so callers reach its inner views through that object rather than
 * through a raw view.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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

  /**
   * Parameters arrive in alphabetical field order, not slot order; the subclass maps each slot
   * onto its matching position.
   */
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
}
