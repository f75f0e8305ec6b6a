/*
 * Wraps the row_line_item_list layout: inflate builds the view tree and hands its root to bind,
 * which finds each required child by id and stores it, with the root, in public final fields. The
 * root itself also fills layCart, so layCart and getRoot return the same LinearLayout. bind stops
 * at the first id it cannot find and throws, so an instance exists only when every view was found.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class RowLineItemListBinding implements ViewBinding {
  /**
   * Returned by getRoot; after bind it is the same object as layCart.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Not a child: bind fills this with the root view itself.
   */
  @NonNull
  public final LinearLayout layCart;

  @NonNull
  public final LinearLayout layQuantity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCommission;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtProductPriceP;

  @NonNull
  public final TextView txtProductSku;

  @NonNull
  public final TextView txtQuantity;

  /**
   * Private, so bind is the only caller, and it has already checked each view for null; the
   * arguments are stored as given with no further checks.
   */
  private RowLineItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgDelete, @NonNull ImageView imgMinus, @NonNull ImageView imgProduct,
      @NonNull LinearLayout layCart, @NonNull LinearLayout layQuantity,
      @NonNull ProgressBar progressBar, @NonNull TextView txtCommission,
      @NonNull TextView txtProductName, @NonNull TextView txtProductPrice,
      @NonNull TextView txtProductPriceP, @NonNull TextView txtProductSku,
      @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgDelete = imgDelete;
    this.imgMinus = imgMinus;
    this.imgProduct = imgProduct;
    this.layCart = layCart;
    this.layQuantity = layQuantity;
    this.progressBar = progressBar;
    this.txtCommission = txtCommission;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtProductPriceP = txtProductPriceP;
    this.txtProductSku = txtProductSku;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLineItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLineItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is
    // what bind needs; parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.row_line_item_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so callers passing true must also pass a parent.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static RowLineItemListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    // id is assigned before every lookup, so when a break jumps past the return, id holds the id
    // that failed.
    missingId: {
      id = R.id.img_add;
      // findChildViewById returns null when no view has this id; its generic result is cast to
      // ImageView here without a check, so a different view type under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_minus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, before the later lookups run.
      LinearLayout layCart = (LinearLayout) rootView;

      id = R.id.lay_quantity;
      LinearLayout layQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layQuantity == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_commission;
      TextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_price_p;
      TextView txtProductPriceP = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPriceP == null) {
        break missingId;
      }

      id = R.id.txt_product_sku;
      TextView txtProductSku = ViewBindings.findChildViewById(rootView, id);
      if (txtProductSku == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is passed twice, as rootView and
      // as layCart.
      return new RowLineItemListBinding((LinearLayout) rootView, imgAdd, imgDelete, imgMinus,
          imgProduct, layCart, layQuantity, progressBar, txtCommission, txtProductName,
          txtProductPrice, txtProductPriceP, txtProductSku, txtQuantity);
    }
    // getResourceName gives "package:type/entry". A missing img_add is reported as
    // "com.dradatia:id/img_add".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failure is reported: if img_add and txt_quantity were both absent, the
    // message names img_add, because the lookups stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
