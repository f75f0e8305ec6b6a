/*
 * Gives typed access to the views of one product row inflated from row_product_scroll. Its
 * structure matches the grid row: thirteen child views are looked up by ID, and the root
 * LinearLayout doubles as layProduct. inflate creates the view hierarchy and hands it to bind.
 * bind either returns a binding whose fields are all non-null or throws NullPointerException with
 * the first ID it could not find, so a caller never receives a partially filled instance.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class RowProductScrollBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. That is the view to return from an adapter or add to
   * a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layAdd;

  @NonNull
  public final LinearLayout layControl;

  @NonNull
  public final RelativeLayout layImage;

  /**
   * Refers to the root itself rather than a nested child, since bind casts rootView into this
   * field.
   */
  @NonNull
  public final LinearLayout layProduct;

  @NonNull
  public final ProgressBar rowProgressBar;

  @NonNull
  public final TextView txtCommission;

  @NonNull
  public final TextView txtProductCategory;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtProductPriceP;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtStateStock;

  @NonNull
  public final TextView txtTotalSales;

  private RowProductScrollBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProduct,
      @NonNull LinearLayout layAdd, @NonNull LinearLayout layControl,
      @NonNull RelativeLayout layImage, @NonNull LinearLayout layProduct,
      @NonNull ProgressBar rowProgressBar, @NonNull TextView txtCommission,
      @NonNull TextView txtProductCategory, @NonNull TextView txtProductName,
      @NonNull TextView txtProductPrice, @NonNull TextView txtProductPriceP,
      @NonNull TextView txtState, @NonNull TextView txtStateStock, @NonNull TextView txtTotalSales) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.layAdd = layAdd;
    this.layControl = layControl;
    this.layImage = layImage;
    this.layProduct = layProduct;
    this.rowProgressBar = rowProgressBar;
    this.txtCommission = txtCommission;
    this.txtProductCategory = txtProductCategory;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtProductPriceP = txtProductPriceP;
    this.txtState = txtState;
    this.txtStateStock = txtStateStock;
    this.txtTotalSales = txtTotalSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container. The root's layout_ attributes are then not
   * converted into LayoutParams until the caller attaches the view.
   */
  @NonNull
  public static RowProductScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields LayoutParams suited to parent without adding
    // the view. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_product_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that already exists, such as a row being reused. The root must be a
   * LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static RowProductScrollBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it holds the failing ID when control leaves the labeled
    // block.
    int id;
    // Any break jumps past the return to the exception code. Completing every check returns the
    // binding from within the block.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lay_add;
      LinearLayout layAdd = ViewBindings.findChildViewById(rootView, id);
      if (layAdd == null) {
        break missingId;
      }

      id = R.id.lay_control;
      LinearLayout layControl = ViewBindings.findChildViewById(rootView, id);
      if (layControl == null) {
        break missingId;
      }

      id = R.id.lay_image;
      RelativeLayout layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }

      // The root serves as the product container, so nothing is searched for and id keeps its
      // previous value.
      LinearLayout layProduct = (LinearLayout) rootView;

      id = R.id.row_progress_bar;
      ProgressBar rowProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rowProgressBar == null) {
        break missingId;
      }

      id = R.id.txt_commission;
      TextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txt_product_category;
      TextView txtProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtProductCategory == null) {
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

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_state_stock;
      TextView txtStateStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStateStock == null) {
        break missingId;
      }

      id = R.id.txt_total_sales;
      TextView txtTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSales == null) {
        break missingId;
      }

      // Constructed only after every lookup has produced a non-null view.
      return new RowProductScrollBinding((LinearLayout) rootView, imgProduct, layAdd, layControl,
          layImage, layProduct, rowProgressBar, txtCommission, txtProductCategory, txtProductName,
          txtProductPrice, txtProductPriceP, txtState, txtStateStock, txtTotalSales);
    }
    // Lookups stop at the first absent view, so only that ID appears in the message. For example,
    // a layout lacking row_progress_bar and txt_total_sales reports row_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
