/*
 * Looks up the menu screen's twelve row views in an inflated fragment_menu tree and stores them
 * for the fragment. inflate builds the tree and hands its root to bind, which checks each id in
 * turn and stops at the first row not found. It then throws a NullPointerException that names that
 * row; the private constructor runs only after all twelve lookups succeed.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

/**
 * View binding for fragment_menu: one clickable row per menu entry.
 */
public final class FragmentMenuBinding implements ViewBinding {
  /**
   * The scrolling container itself; it is never looked up by id, only cast from the view passed to
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each row is a LinearLayout field; a row with another view type in the layout would throw
   * ClassCastException in bind instead of returning null.
   */
  @NonNull
  public final LinearLayout layDeliveryFee;

  @NonNull
  public final LinearLayout layInvite;

  @NonNull
  public final LinearLayout layLanguage;

  @NonNull
  public final LinearLayout layLogout;

  @NonNull
  public final LinearLayout layMyOrders;

  @NonNull
  public final LinearLayout layMyProfile;

  @NonNull
  public final LinearLayout layNotifications;

  @NonNull
  public final LinearLayout layPaymentRequest;

  @NonNull
  public final LinearLayout layPayments;

  @NonNull
  public final LinearLayout layPlayStore;

  @NonNull
  public final LinearLayout layPrivacyPolicy;

  @NonNull
  public final LinearLayout laySettings;

  /**
   * Reached only from bind, after every row has passed its null check.
   */
  private FragmentMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layDeliveryFee, @NonNull LinearLayout layInvite,
      @NonNull LinearLayout layLanguage, @NonNull LinearLayout layLogout,
      @NonNull LinearLayout layMyOrders, @NonNull LinearLayout layMyProfile,
      @NonNull LinearLayout layNotifications, @NonNull LinearLayout layPaymentRequest,
      @NonNull LinearLayout layPayments, @NonNull LinearLayout layPlayStore,
      @NonNull LinearLayout layPrivacyPolicy, @NonNull LinearLayout laySettings) {
    this.rootView = rootView;
    this.layDeliveryFee = layDeliveryFee;
    this.layInvite = layInvite;
    this.layLanguage = layLanguage;
    this.layLogout = layLogout;
    this.layMyOrders = layMyOrders;
    this.layMyProfile = layMyProfile;
    this.layNotifications = layNotifications;
    this.layPaymentRequest = layPaymentRequest;
    this.layPayments = layPayments;
    this.layPlayStore = layPlayStore;
    this.layPrivacyPolicy = layPrivacyPolicy;
    this.laySettings = laySettings;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; the root is added to it by addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding points at views inside root; whether root is attached does not change
    // the lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error message can name the row that was missing.
    int id;
    // A break leaves this block and skips the return, landing on the error lines below.
    missingId: {
      id = R.id.lay_delivery_fee;
      LinearLayout layDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (layDeliveryFee == null) {
        break missingId;
      }

      id = R.id.lay_invite;
      LinearLayout layInvite = ViewBindings.findChildViewById(rootView, id);
      if (layInvite == null) {
        break missingId;
      }

      id = R.id.lay_language;
      LinearLayout layLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layLanguage == null) {
        break missingId;
      }

      id = R.id.lay_logout;
      LinearLayout layLogout = ViewBindings.findChildViewById(rootView, id);
      if (layLogout == null) {
        break missingId;
      }

      id = R.id.lay_my_orders;
      LinearLayout layMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (layMyOrders == null) {
        break missingId;
      }

      id = R.id.lay_my_profile;
      LinearLayout layMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (layMyProfile == null) {
        break missingId;
      }

      id = R.id.lay_notifications;
      LinearLayout layNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layNotifications == null) {
        break missingId;
      }

      id = R.id.lay_payment_request;
      LinearLayout layPaymentRequest = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentRequest == null) {
        break missingId;
      }

      id = R.id.lay_payments;
      LinearLayout layPayments = ViewBindings.findChildViewById(rootView, id);
      if (layPayments == null) {
        break missingId;
      }

      id = R.id.lay_play_store;
      LinearLayout layPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (layPlayStore == null) {
        break missingId;
      }

      id = R.id.lay_privacy_policy;
      LinearLayout layPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.lay_settings;
      LinearLayout laySettings = ViewBindings.findChildViewById(rootView, id);
      if (laySettings == null) {
        break missingId;
      }

      // The root cast expects a NestedScrollView; another root type throws ClassCastException.
      return new FragmentMenuBinding((NestedScrollView) rootView, layDeliveryFee, layInvite,
          layLanguage, layLogout, layMyOrders, layMyProfile, layNotifications, layPaymentRequest,
          layPayments, layPlayStore, layPrivacyPolicy, laySettings);
    }
    // Example: if every row but lay_settings exists, all eleven earlier checks pass and id is
    // R.id.lay_settings. The message then ends with the name getResourceName gives, of the form
    // package:id/lay_settings.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is half-built on this path: no binding object exists yet when the exception is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
