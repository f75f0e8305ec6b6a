/*
 * Turns the dialog_select_payment_method layout into an object holding its root and five
 * LinearLayout rows, one per payment option. inflate builds the tree and passes its root to bind.
 * bind looks up the rows below the root by id in field order and calls the private constructor
 * only after all five are found. If any row is missing, it throws and names the first missing id.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class DialogSelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.lay_paypal; each row field is set once and never replaced.
   */
  @NonNull
  public final LinearLayout layPaypal;

  @NonNull
  public final LinearLayout layPod;

  @NonNull
  public final LinearLayout layRazorpay;

  @NonNull
  public final LinearLayout layStripe;

  @NonNull
  public final LinearLayout layVisa;

  private DialogSelectPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layPaypal, @NonNull LinearLayout layPod,
      @NonNull LinearLayout layRazorpay, @NonNull LinearLayout layStripe,
      @NonNull LinearLayout layVisa) {
    this.rootView = rootView;
    this.layPaypal = layPaypal;
    this.layPod = layPod;
    this.layRazorpay = layRazorpay;
    this.layStripe = layStripe;
    this.layVisa = layVisa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent, if any, only shapes the root's layout params; false defers attaching to the
    // check below.
    View root = inflater.inflate(R.layout.dialog_select_payment_method, parent, false);
    if (attachToRoot) {
      // attachToRoot true with a null parent fails here, so that combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Rows are searched in field order, paypal through visa, and the search stops at the first row
    // not found.
    missingId: {
      id = R.id.lay_paypal;
      LinearLayout layPaypal = ViewBindings.findChildViewById(rootView, id);
      if (layPaypal == null) {
        break missingId;
      }

      id = R.id.lay_pod;
      LinearLayout layPod = ViewBindings.findChildViewById(rootView, id);
      if (layPod == null) {
        break missingId;
      }

      id = R.id.lay_razorpay;
      LinearLayout layRazorpay = ViewBindings.findChildViewById(rootView, id);
      if (layRazorpay == null) {
        break missingId;
      }

      id = R.id.lay_stripe;
      LinearLayout layStripe = ViewBindings.findChildViewById(rootView, id);
      if (layStripe == null) {
        break missingId;
      }

      id = R.id.lay_visa;
      LinearLayout layVisa = ViewBindings.findChildViewById(rootView, id);
      if (layVisa == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; a different root type fails here
      // even when all rows exist.
      return new DialogSelectPaymentMethodBinding((RelativeLayout) rootView, layPaypal, layPod,
          layRazorpay, layStripe, layVisa);
    }
    // id holds the id that was missing, and getResourceName turns it into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
