/*
 * Wraps the affiliate include layout, whose root is a LinearLayout, and exposes nine child views
 * as final fields. inflate builds the view tree, and bind resolves each required child by id under
 * the root. The private constructor is reached only from bind, so an instance exists only when all
 * nine children were found. A missing child ends bind with a NullPointerException naming the first
 * absent id.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class IncludeAffiliateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final RelativeLayout layCopy;

  @NonNull
  public final RelativeLayout layTelegram;

  @NonNull
  public final RelativeLayout layWhatsapp;

  @NonNull
  public final TextView txtApprovedCommission;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtPendingCommission;

  @NonNull
  public final TextView txtTotalCommission;

  private IncludeAffiliateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRefresh,
      @NonNull RelativeLayout layCopy, @NonNull RelativeLayout layTelegram,
      @NonNull RelativeLayout layWhatsapp, @NonNull TextView txtApprovedCommission,
      @NonNull TextView txtCustomerName, @NonNull TextView txtId,
      @NonNull TextView txtPendingCommission, @NonNull TextView txtTotalCommission) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.layCopy = layCopy;
    this.layTelegram = layTelegram;
    this.layWhatsapp = layWhatsapp;
    this.txtApprovedCommission = txtApprovedCommission;
    this.txtCustomerName = txtCustomerName;
    this.txtId = txtId;
    this.txtPendingCommission = txtPendingCommission;
    this.txtTotalCommission = txtTotalCommission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so callers can add it to a parent or
    // set it as content.
    return rootView;
  }

  @NonNull
  public static IncludeAffiliateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the inflated root. Passing parent still lets that parent type supply the root's
    // XML layout parameters.
    View root = inflater.inflate(R.layout.include_affiliate, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAffiliateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.img_refresh;
      // findChildViewById searches the views below rootView, and the lookups run in this fixed
      // order. When several children are missing, the first one in this order is reported.
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.lay_copy;
      RelativeLayout layCopy = ViewBindings.findChildViewById(rootView, id);
      if (layCopy == null) {
        break missingId;
      }

      id = R.id.lay_telegram;
      RelativeLayout layTelegram = ViewBindings.findChildViewById(rootView, id);
      if (layTelegram == null) {
        break missingId;
      }

      id = R.id.lay_whatsapp;
      RelativeLayout layWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layWhatsapp == null) {
        break missingId;
      }

      id = R.id.txt_approved_commission;
      TextView txtApprovedCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovedCommission == null) {
        break missingId;
      }

      id = R.id.txt_customer_name;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_pending_commission;
      TextView txtPendingCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingCommission == null) {
        break missingId;
      }

      id = R.id.txt_total_commission;
      TextView txtTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCommission == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of a different
      // type.
      return new IncludeAffiliateBinding((LinearLayout) rootView, imgRefresh, layCopy, layTelegram,
          layWhatsapp, txtApprovedCommission, txtCustomerName, txtId, txtPendingCommission,
          txtTotalCommission);
    }
    // Reached only through a break. Converts the numeric id to its resource name for the message,
    // e.g. "com.dradatia:id/lay_copy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
