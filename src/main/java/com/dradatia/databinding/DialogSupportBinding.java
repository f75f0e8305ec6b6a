/*
 * Turns the dialog_support layout into an object holding its root and five LinearLayout rows, one
 * per contact channel. inflate builds the tree and passes its root to bind. bind searches below
 * the root for each row in field order and builds the binding only after all five are found. At
 * the first row not found it throws, naming that id.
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

public final class DialogSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.lay_instagram; like the other rows, it is set once in the constructor.
   */
  @NonNull
  public final LinearLayout layInstagram;

  @NonNull
  public final LinearLayout layMessenger;

  @NonNull
  public final LinearLayout layPhone;

  @NonNull
  public final LinearLayout layTelegram;

  @NonNull
  public final LinearLayout layWhatsapp;

  private DialogSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layInstagram, @NonNull LinearLayout layMessenger,
      @NonNull LinearLayout layPhone, @NonNull LinearLayout layTelegram,
      @NonNull LinearLayout layWhatsapp) {
    this.rootView = rootView;
    this.layInstagram = layInstagram;
    this.layMessenger = layMessenger;
    this.layPhone = layPhone;
    this.layTelegram = layTelegram;
    this.layWhatsapp = layWhatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent only supplies layout params here; false leaves attaching to the next step.
    View root = inflater.inflate(R.layout.dialog_support, parent, false);
    if (attachToRoot) {
      // Runs only for attachToRoot true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Search order is instagram, messenger, phone, telegram, whatsapp; with phone and whatsapp
    // both absent, the error names lay_phone.
    missingId: {
      id = R.id.lay_instagram;
      LinearLayout layInstagram = ViewBindings.findChildViewById(rootView, id);
      if (layInstagram == null) {
        break missingId;
      }

      id = R.id.lay_messenger;
      LinearLayout layMessenger = ViewBindings.findChildViewById(rootView, id);
      if (layMessenger == null) {
        break missingId;
      }

      id = R.id.lay_phone;
      LinearLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.lay_telegram;
      LinearLayout layTelegram = ViewBindings.findChildViewById(rootView, id);
      if (layTelegram == null) {
        break missingId;
      }

      id = R.id.lay_whatsapp;
      LinearLayout layWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layWhatsapp == null) {
        break missingId;
      }

      // Unlike the child lookups, this cast checks the root itself, which must be a
      // RelativeLayout.
      return new DialogSupportBinding((RelativeLayout) rootView, layInstagram, layMessenger,
          layPhone, layTelegram, layWhatsapp);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
