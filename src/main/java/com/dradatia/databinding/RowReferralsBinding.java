/*
 * Binds one referral row and exposes its date, message, order and commission views as typed
 * fields. inflate builds the row_referrals hierarchy and delegates to bind. bind looks up nine
 * children by ID in a fixed order and treats the root LinearLayout as layReferral. It returns a
 * complete binding, or throws NullPointerException naming the first child that was not found.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class RowReferralsBinding implements ViewBinding {
  /**
   * Root LinearLayout of the row. It is returned by getRoot and is the same object as layReferral.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final LinearLayout layMessage;

  @NonNull
  public final LinearLayout layOrderStatus;

  /**
   * Not a separate child: bind stores the cast root here, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layReferral;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtReferralState;

  @NonNull
  public final TextView txtTotalCommission;

  /**
   * Private, so instances exist only through bind, which has already rejected any missing view.
   */
  private RowReferralsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layDate,
      @NonNull LinearLayout layMessage, @NonNull LinearLayout layOrderStatus,
      @NonNull LinearLayout layReferral, @NonNull TextView txtDate, @NonNull TextView txtMessage,
      @NonNull TextView txtOrderId, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtReferralState, @NonNull TextView txtTotalCommission) {
    this.rootView = rootView;
    this.layDate = layDate;
    this.layMessage = layMessage;
    this.layOrderStatus = layOrderStatus;
    this.layReferral = layReferral;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtOrderId = txtOrderId;
    this.txtOrderStatus = txtOrderStatus;
    this.txtReferralState = txtReferralState;
    this.txtTotalCommission = txtTotalCommission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container. The caller is responsible for adding getRoot to a parent and for
   * its LayoutParams.
   */
  @NonNull
  public static RowReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams, because attachment is false here. The
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on an inflated or recycled row. A root that is not a LinearLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static RowReferralsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it identifies the view whose search failed.
    int id;
    // A break from this labeled block skips the return and reaches the exception. Only when all
    // nine lookups succeed does the method return from inside it.
    missingId: {
      id = R.id.lay_date;
      LinearLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.lay_message;
      LinearLayout layMessage = ViewBindings.findChildViewById(rootView, id);
      if (layMessage == null) {
        break missingId;
      }

      id = R.id.lay_order_status;
      LinearLayout layOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layOrderStatus == null) {
        break missingId;
      }

      // The root doubles as the referral container, so no lookup runs and id is not changed.
      LinearLayout layReferral = (LinearLayout) rootView;

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_referral_state;
      TextView txtReferralState = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralState == null) {
        break missingId;
      }

      id = R.id.txt_total_commission;
      TextView txtTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCommission == null) {
        break missingId;
      }

      return new RowReferralsBinding((LinearLayout) rootView, layDate, layMessage, layOrderStatus,
          layReferral, txtDate, txtMessage, txtOrderId, txtOrderStatus, txtReferralState,
          txtTotalCommission);
    }
    // Reports only the first absent ID in lookup order. For example, if lay_date is missing, it is
    // named even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
