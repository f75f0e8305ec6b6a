/*
 * Binds one review row, made of a reviewer image, a rating bar and three text views. inflate
 * creates the row_review hierarchy and passes it to bind. bind finds the five children by ID in
 * order, then returns a binding with all fields set, or throws NullPointerException naming the
 * first missing ID. Unlike most rows here, no field aliases the root.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Circular image view from the hdodenhof CircleImageView library. A plain ImageView at this ID
   * would make the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView circleImageReviewer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtReview;

  @NonNull
  public final TextView txtReviewDate;

  @NonNull
  public final TextView txtReviewer;

  /**
   * Private, so the only route to an instance is bind, after every view has been found.
   */
  private RowReviewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageReviewer, @NonNull RatingBar ratingBar,
      @NonNull TextView txtReview, @NonNull TextView txtReviewDate, @NonNull TextView txtReviewer) {
    this.rootView = rootView;
    this.circleImageReviewer = circleImageReviewer;
    this.ratingBar = ratingBar;
    this.txtReview = txtReview;
    this.txtReviewDate = txtReviewDate;
    this.txtReviewer = txtReviewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for LayoutParams. addView below
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.row_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewBinding bind(@NonNull View rootView) {
    // Set ahead of each lookup, so after a break it names the view that was missing.
    int id;
    // Breaking out skips the return and continues to the exception. The binding is returned only
    // after all five lookups succeed.
    missingId: {
      id = R.id.circle_image_reviewer;
      CircleImageView circleImageReviewer = ViewBindings.findChildViewById(rootView, id);
      if (circleImageReviewer == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txt_review;
      TextView txtReview = ViewBindings.findChildViewById(rootView, id);
      if (txtReview == null) {
        break missingId;
      }

      id = R.id.txt_review_date;
      TextView txtReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewDate == null) {
        break missingId;
      }

      id = R.id.txt_reviewer;
      TextView txtReviewer = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewer == null) {
        break missingId;
      }

      return new RowReviewBinding((LinearLayout) rootView, circleImageReviewer, ratingBar,
          txtReview, txtReviewDate, txtReviewer);
    }
    // For example, with circle_image_reviewer absent, the message names it and no later lookup
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
