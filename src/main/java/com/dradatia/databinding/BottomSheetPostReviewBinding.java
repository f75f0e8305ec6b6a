/*
 * Holds the five views of the post-review bottom sheet under a LinearLayout root: a send button,
 * e-mail, review and user-name fields, and a rating bar. Callers get an instance either from
 * inflate, which builds the layout and then binds it, or from bind on an existing view. bind looks
 * up each view by id and throws if one is absent, so every public field is non-null once an
 * instance exists.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class BottomSheetPostReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editReview;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final RatingBar ratingBarReview;

  private BottomSheetPostReviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText editEmail, @NonNull EditText editReview, @NonNull EditText editUserName,
      @NonNull RatingBar ratingBarReview) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editEmail = editEmail;
    this.editReview = editReview;
    this.editUserName = editUserName;
    this.ratingBarReview = ratingBarReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPostReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPostReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout params; attachToRoot is false, so the view is attached
    // by addView below instead. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_post_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPostReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed. For
    // example, if edit_email and rating_bar_review are both absent, only edit_email is reported,
    // because the checks stop at the first miss.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_review;
      EditText editReview = ViewBindings.findChildViewById(rootView, id);
      if (editReview == null) {
        break missingId;
      }

      id = R.id.edit_user_name;
      EditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.rating_bar_review;
      RatingBar ratingBarReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarReview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new BottomSheetPostReviewBinding((LinearLayout) rootView, btnSend, editEmail,
          editReview, editUserName, ratingBarReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
