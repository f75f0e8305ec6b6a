/*
 * Binds the row_line_item_summary_list layout: inflate builds the view tree and passes its root to
 * bind, which finds each required child by id and fills the public final fields. The root
 * LinearLayout also serves as layCart. bind throws at the first id it cannot find, so a returned
 * instance never holds a null view.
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

public final class RowLineItemSummaryListBinding implements ViewBinding {
  /**
   * After bind this is the same object as layCart.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Filled with the root itself rather than a child, so it and getRoot return one view.
   */
  @NonNull
  public final LinearLayout layCart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTaxNotice;

  @NonNull
  public final TextView txtTotal;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private RowLineItemSummaryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProduct, @NonNull LinearLayout layCart,
      @NonNull ProgressBar progressBar, @NonNull TextView txtProductName,
      @NonNull TextView txtProductPrice, @NonNull TextView txtQuantity,
      @NonNull TextView txtTaxNotice, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.layCart = layCart;
    this.progressBar = progressBar;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtQuantity = txtQuantity;
    this.txtTaxNotice = txtTaxNotice;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLineItemSummaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLineItemSummaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent, which is the view bind must
    // search; parent is used only for layout params.
    View root = inflater.inflate(R.layout.row_line_item_summary_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLineItemSummaryListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    // Lookups run in field order starting with img_product, so a layout lacking both img_product
    // and txt_total reports only img_product.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // Cast, not looked up; if the root is not a LinearLayout this throws ClassCastException
      // before progress_bar is checked.
      LinearLayout layCart = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_tax_notice;
      TextView txtTaxNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxNotice == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Every field is non-null at this point, because each failed lookup has already left the
      // block.
      return new RowLineItemSummaryListBinding((LinearLayout) rootView, imgProduct, layCart,
          progressBar, txtProductName, txtProductPrice, txtQuantity, txtTaxNotice, txtTotal);
    }
    // The message carries the full resource name, e.g. "com.dradatia:id/txt_total".
    String missingId = rootView.getResources().getResourceName(id);
    // If getResourceName cannot resolve id it throws Resources.NotFoundException, and that
    // exception reaches the caller instead of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
