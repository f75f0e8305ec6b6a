/*
 * Binds the row_order layout: inflate builds the view tree and passes its root to bind, which
 * looks up each image, container and text child by id and stores it in a public final field. The
 * root LinearLayout doubles as layOrder, so layOrder and getRoot return one object. Lookups stop
 * at the first id not found and throw an exception naming it, so every field of a returned
 * instance is set. The private constructor is reached only from bind.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class RowOrderBinding implements ViewBinding {
  /**
   * Same object as layOrder once bind has run.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgLink;

  @NonNull
  public final ImageView imgTrash;

  /**
   * A child container found by id, unlike layOrder, which is the root.
   */
  @NonNull
  public final LinearLayout layLatestTrackingStatus;

  @NonNull
  public final LinearLayout layNotes;

  /**
   * Filled by bind with the root view itself.
   */
  @NonNull
  public final LinearLayout layOrder;

  @NonNull
  public final TextView txtCountProduct;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtLatestTrackingStatus;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtOrderCreate;

  @NonNull
  public final TextView txtOrderState;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtShippingAddress;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTracking;

  /**
   * Private so that only bind, which null-checks every view first, can create an instance; it
   * stores the references as given.
   */
  private RowOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCopy,
      @NonNull ImageView imgLink, @NonNull ImageView imgTrash,
      @NonNull LinearLayout layLatestTrackingStatus, @NonNull LinearLayout layNotes,
      @NonNull LinearLayout layOrder, @NonNull TextView txtCountProduct,
      @NonNull TextView txtCustomer, @NonNull TextView txtId,
      @NonNull TextView txtLatestTrackingStatus, @NonNull TextView txtNotes,
      @NonNull TextView txtOrderCreate, @NonNull TextView txtOrderState, @NonNull TextView txtPhone,
      @NonNull TextView txtShippingAddress, @NonNull TextView txtTotal,
      @NonNull TextView txtTracking) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.imgLink = imgLink;
    this.imgTrash = imgTrash;
    this.layLatestTrackingStatus = layLatestTrackingStatus;
    this.layNotes = layNotes;
    this.layOrder = layOrder;
    this.txtCountProduct = txtCountProduct;
    this.txtCustomer = txtCustomer;
    this.txtId = txtId;
    this.txtLatestTrackingStatus = txtLatestTrackingStatus;
    this.txtNotes = txtNotes;
    this.txtOrderCreate = txtOrderCreate;
    this.txtOrderState = txtOrderState;
    this.txtPhone = txtPhone;
    this.txtShippingAddress = txtShippingAddress;
    this.txtTotal = txtTotal;
    this.txtTracking = txtTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent; parent only
    // shapes the layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.row_order, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    // Called after attaching, so a missing view throws while root is left inside parent.
    return bind(root);
  }

  @NonNull
  public static RowOrderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    // Ids are checked in field order, images first, then containers, then text views; with
    // txt_notes and txt_phone both missing, only txt_notes is reported.
    missingId: {
      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_link;
      ImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      id = R.id.img_trash;
      ImageView imgTrash = ViewBindings.findChildViewById(rootView, id);
      if (imgTrash == null) {
        break missingId;
      }

      id = R.id.lay_latest_tracking_status;
      // The generic result is cast to LinearLayout without a check, so a view of another type
      // under this id throws ClassCastException rather than the missing-view error.
      LinearLayout layLatestTrackingStatus = ViewBindings.findChildViewById(rootView, id);
      if (layLatestTrackingStatus == null) {
        break missingId;
      }

      id = R.id.lay_notes;
      LinearLayout layNotes = ViewBindings.findChildViewById(rootView, id);
      if (layNotes == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a non-LinearLayout root throws ClassCastException
      // here, after the containers are found but before any text view is checked.
      LinearLayout layOrder = (LinearLayout) rootView;

      id = R.id.txt_count_product;
      TextView txtCountProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtCountProduct == null) {
        break missingId;
      }

      id = R.id.txt_customer;
      TextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_latest_tracking_status;
      TextView txtLatestTrackingStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestTrackingStatus == null) {
        break missingId;
      }

      id = R.id.txt_notes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txt_order_create;
      TextView txtOrderCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCreate == null) {
        break missingId;
      }

      id = R.id.txt_order_state;
      TextView txtOrderState = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderState == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_shipping_address;
      TextView txtShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddress == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_tracking;
      TextView txtTracking = ViewBindings.findChildViewById(rootView, id);
      if (txtTracking == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root goes in twice, as rootView and as
      // layOrder.
      return new RowOrderBinding((LinearLayout) rootView, imgCopy, imgLink, imgTrash,
          layLatestTrackingStatus, layNotes, layOrder, txtCountProduct, txtCustomer, txtId,
          txtLatestTrackingStatus, txtNotes, txtOrderCreate, txtOrderState, txtPhone,
          txtShippingAddress, txtTotal, txtTracking);
    }
    // getResourceName turns the id into "package:type/entry", e.g.
    // "com.dradatia:id/txt_tracking".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names a single id, the first lookup that returned null in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
