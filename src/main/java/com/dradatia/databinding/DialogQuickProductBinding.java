/*
 * Turns the dialog_quick_product layout into an object holding its root and fourteen child views:
 * two buttons, a quantity editor with plus and minus icons, a round product image, three
 * LinearLayout groups and four text views. inflate builds the tree from the layout and passes its
 * root to bind. bind looks up every child by id in a fixed order and calls the private constructor
 * only when all of them are found. Otherwise it throws, naming the first id it could not find.
 * Each field is final and set once, so a binding stays tied to the tree it was built from.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogQuickProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.btnAddToCart; this id and R.id.btnBuyNow keep camel case while the other ids
   * use underscores, so a rename in the layout must match exactly.
   */
  @NonNull
  public final AppCompatButton btnAddToCart;

  @NonNull
  public final AppCompatButton btnBuyNow;

  /**
   * Bound from R.id.edit_quantity.
   */
  @NonNull
  public final EditText editQuantity;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMinus;

  /**
   * Bound from R.id.img_product; the lookup result is cast to CircleImageView on assignment, so a
   * view of another class with this id fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final CircleImageView imgProduct;

  @NonNull
  public final LinearLayout layControl;

  @NonNull
  public final LinearLayout layPrice;

  @NonNull
  public final LinearLayout layQuantity;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRegularPrice;

  private DialogQuickProductBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddToCart, @NonNull AppCompatButton btnBuyNow,
      @NonNull EditText editQuantity, @NonNull ImageView imgAdd, @NonNull ImageView imgClose,
      @NonNull ImageView imgMinus, @NonNull CircleImageView imgProduct,
      @NonNull LinearLayout layControl, @NonNull LinearLayout layPrice,
      @NonNull LinearLayout layQuantity, @NonNull TextView txtNote, @NonNull TextView txtPrice,
      @NonNull TextView txtProductName, @NonNull TextView txtRegularPrice) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnBuyNow = btnBuyNow;
    this.editQuantity = editQuantity;
    this.imgAdd = imgAdd;
    this.imgClose = imgClose;
    this.imgMinus = imgMinus;
    this.imgProduct = imgProduct;
    this.layControl = layControl;
    this.layPrice = layPrice;
    this.layQuantity = layQuantity;
    this.txtNote = txtNote;
    this.txtPrice = txtPrice;
    this.txtProductName = txtProductName;
    this.txtRegularPrice = txtRegularPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout params from a parent and is not attached; whoever
    // adds it to a container supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is used only to build layout params for the root; false keeps the inflater from
    // attaching, since attaching happens below.
    View root = inflater.inflate(R.layout.dialog_quick_product, parent, false);
    if (attachToRoot) {
      // Runs only when attachToRoot is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // The lookups run in field order, and the first null stops the search, so later ids are not
    // checked and each call reports at most one missing view.
    missingId: {
      id = R.id.btnAddToCart;
      AppCompatButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.edit_quantity;
      EditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_minus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.img_product;
      CircleImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lay_control;
      LinearLayout layControl = ViewBindings.findChildViewById(rootView, id);
      if (layControl == null) {
        break missingId;
      }

      id = R.id.lay_price;
      LinearLayout layPrice = ViewBindings.findChildViewById(rootView, id);
      if (layPrice == null) {
        break missingId;
      }

      id = R.id.lay_quantity;
      LinearLayout layQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layQuantity == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_regular_price;
      TextView txtRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtRegularPrice == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast; the fourteen lookups only checked
      // the views below it.
      return new DialogQuickProductBinding((RelativeLayout) rootView, btnAddToCart, btnBuyNow,
          editQuantity, imgAdd, imgClose, imgMinus, imgProduct, layControl, layPrice, layQuantity,
          txtNote, txtPrice, txtProductName, txtRegularPrice);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing note view is
    // reported as a name ending in id/txt_note.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource exception, when the layout lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
