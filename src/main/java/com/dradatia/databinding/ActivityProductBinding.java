/*
 * Holds final references to thirty-three views of the product screen. They are sixteen TextViews,
 * seven LinearLayouts, three RecyclerViews, two Buttons, an ImageView, a RatingBar, a ViewPager
 * and two nested include bindings. A subclass passes every one of them to the constructor. The
 * constructor forwards the binding component, root and field count to ViewDataBinding first, then
 * stores each reference, and the fields never change afterwards.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Base binding for the product screen: the image slider, prices, options, description, reviews
 * and related products, with the loading and retry states shown in place of layProduct.
 */
public abstract class ActivityProductBinding extends ViewDataBinding {
  /**
   * btnAddToCart and btnBuyNow are separate Buttons, and each needs its own click listener.
   */
  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final ImageView imgWishlist;

  @NonNull
  public final LinearLayout layAddToCart;

  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final LinearLayout layCart;

  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final LinearLayout layControl;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  @NonNull
  public final LinearLayout layPrice;

  @NonNull
  public final LinearLayout layProduct;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * RatingBar holds a float rating. setRating rounds to its step size, which is 0.5 unless the
   * layout sets another.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Each of the three RecyclerViews is independent and needs its own adapter and layout manager
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewProductRelated;

  @NonNull
  public final RecyclerView recyclerViewReviews;

  @NonNull
  public final RecyclerView recyclerViewVariation;

  /**
   * txtCartCount and the other TextViews take text only through setText, and nothing in this class
   * writes to them.
   */
  @NonNull
  public final TextView txtCartCount;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtCommission;

  @NonNull
  public final TextView txtCopyDescription;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDownloadImages;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductSku;

  @NonNull
  public final TextView txtRatingCount;

  @NonNull
  public final TextView txtRegularPrice;

  @NonNull
  public final TextView txtRelatedProduct;

  @NonNull
  public final TextView txtReviews;

  @NonNull
  public final TextView txtStateStock;

  @NonNull
  public final TextView txtVariations;

  /**
   * ViewPager shows no pages until a PagerAdapter is set. layoutDots is a separate field, and
   * nothing here links it to the pager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow field declaration order. Here layProduct comes before layoutDots, since
   * uppercase P sorts before lowercase o. A subclass must pass its arguments in this order, and
   * two arguments of the same type swapped still compile but land in the wrong fields.
   */
  protected ActivityProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddToCart, Button btnBuyNow, ImageView imgWishlist, LinearLayout layAddToCart,
      LinearLayout layBack, LinearLayout layCart, IncludeCheckConnectionBinding layCheckConnection,
      LinearLayout layControl, IncludeLoadingStateBinding layLoadingState, LinearLayout layPrice,
      LinearLayout layProduct, LinearLayout layoutDots, RatingBar ratingBar,
      RecyclerView recyclerViewProductRelated, RecyclerView recyclerViewReviews,
      RecyclerView recyclerViewVariation, TextView txtCartCount, TextView txtCategoryName,
      TextView txtCommission, TextView txtCopyDescription, TextView txtDescription,
      TextView txtDownloadImages, TextView txtNote, TextView txtPrice, TextView txtProductName,
      TextView txtProductSku, TextView txtRatingCount, TextView txtRegularPrice,
      TextView txtRelatedProduct, TextView txtReviews, TextView txtStateStock,
      TextView txtVariations, ViewPager viewPager) {
    // super must run first, and the thirty-three assignments follow. A null passed in for any of
    // them is stored despite @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToCart = btnAddToCart;
    this.btnBuyNow = btnBuyNow;
    this.imgWishlist = imgWishlist;
    this.layAddToCart = layAddToCart;
    this.layBack = layBack;
    this.layCart = layCart;
    this.layCheckConnection = layCheckConnection;
    this.layControl = layControl;
    this.layLoadingState = layLoadingState;
    this.layPrice = layPrice;
    this.layProduct = layProduct;
    this.layoutDots = layoutDots;
    this.ratingBar = ratingBar;
    this.recyclerViewProductRelated = recyclerViewProductRelated;
    this.recyclerViewReviews = recyclerViewReviews;
    this.recyclerViewVariation = recyclerViewVariation;
    this.txtCartCount = txtCartCount;
    this.txtCategoryName = txtCategoryName;
    this.txtCommission = txtCommission;
    this.txtCopyDescription = txtCopyDescription;
    this.txtDescription = txtDescription;
    this.txtDownloadImages = txtDownloadImages;
    this.txtNote = txtNote;
    this.txtPrice = txtPrice;
    this.txtProductName = txtProductName;
    this.txtProductSku = txtProductSku;
    this.txtRatingCount = txtRatingCount;
    this.txtRegularPrice = txtRegularPrice;
    this.txtRelatedProduct = txtRelatedProduct;
    this.txtReviews = txtReviews;
    this.txtStateStock = txtStateStock;
    this.txtVariations = txtVariations;
    this.viewPager = viewPager;
  }
}
