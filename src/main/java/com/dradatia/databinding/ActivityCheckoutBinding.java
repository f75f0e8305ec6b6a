/*
 * Declares the id-carrying views of activity_checkout as public final fields, filled once by the
 * subclass constructor. Four check images sit alongside three included step layouts, and each step
 * is held as its own binding so callers reach its inner views through it. The remaining fields are
 * the button, the back row and the price and fee texts.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the checkout screen: the step marks, the three included steps and the totals
 * under them.
 */
public abstract class ActivityCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final ImageView imgCheck1;

  @NonNull
  public final ImageView imgCheck2;

  @NonNull
  public final ImageView imgCheck3;

  @NonNull
  public final ImageView imgCheck4;

  /**
   * This field and the next two are include bindings; the subclass passes null for any whose slot
   * is empty.
   */
  @NonNull
  public final IncludeCheckout1Binding includeCheckout1;

  @NonNull
  public final IncludeCheckout2Binding includeCheckout2;

  @NonNull
  public final IncludeCheckout3Binding includeCheckout3;

  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final TextView txtCheckOutPrice;

  @NonNull
  public final TextView txtDeliveryFee;

  @NonNull
  public final TextView txtEditCommission;

  @NonNull
  public final TextView txtRefresh;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalCommission;

  /**
   * Fifteen views arrive in alphabetical field order, which differs from their slot order in the
   * subclass.
   */
  protected ActivityCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckout, ImageView imgCheck1, ImageView imgCheck2, ImageView imgCheck3,
      ImageView imgCheck4, IncludeCheckout1Binding includeCheckout1,
      IncludeCheckout2Binding includeCheckout2, IncludeCheckout3Binding includeCheckout3,
      LinearLayout layBack, TextView txtCheckOutPrice, TextView txtDeliveryFee,
      TextView txtEditCommission, TextView txtRefresh, TextView txtTotal,
      TextView txtTotalCommission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckout = btnCheckout;
    this.imgCheck1 = imgCheck1;
    this.imgCheck2 = imgCheck2;
    this.imgCheck3 = imgCheck3;
    this.imgCheck4 = imgCheck4;
    this.includeCheckout1 = includeCheckout1;
    this.includeCheckout2 = includeCheckout2;
    this.includeCheckout3 = includeCheckout3;
    this.layBack = layBack;
    this.txtCheckOutPrice = txtCheckOutPrice;
    this.txtDeliveryFee = txtDeliveryFee;
    this.txtEditCommission = txtEditCommission;
    this.txtRefresh = txtRefresh;
    this.txtTotal = txtTotal;
    this.txtTotalCommission = txtTotalCommission;
  }
}
