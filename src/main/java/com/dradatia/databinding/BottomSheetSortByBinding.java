/*
 * Binds the sort-by bottom sheet: six LinearLayout rows for ordering by date, popularity, price,
 * rating, slug and title, under a LinearLayout root. The only way to get an instance is bind,
 * called directly or through inflate, and bind needs all six ids to be present, so the public
 * fields are never null. Lookups run in field order and stop at the first missing row.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class BottomSheetSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are final and set only in the private constructor, so they keep pointing at the
   * views found when the binding was made.
   */
  @NonNull
  public final LinearLayout layOrderByDate;

  @NonNull
  public final LinearLayout layOrderByPopularity;

  @NonNull
  public final LinearLayout layOrderByPrice;

  @NonNull
  public final LinearLayout layOrderByRating;

  @NonNull
  public final LinearLayout layOrderBySlug;

  @NonNull
  public final LinearLayout layOrderByTitle;

  private BottomSheetSortByBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layOrderByDate, @NonNull LinearLayout layOrderByPopularity,
      @NonNull LinearLayout layOrderByPrice, @NonNull LinearLayout layOrderByRating,
      @NonNull LinearLayout layOrderBySlug, @NonNull LinearLayout layOrderByTitle) {
    this.rootView = rootView;
    this.layOrderByDate = layOrderByDate;
    this.layOrderByPopularity = layOrderByPopularity;
    this.layOrderByPrice = layOrderByPrice;
    this.layOrderByRating = layOrderByRating;
    this.layOrderBySlug = layOrderBySlug;
    this.layOrderByTitle = layOrderByTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while attaching is left to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortByBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the missing view. If the
    // price and title rows are both absent, price is reported, because it is checked third and
    // title sixth.
    missingId: {
      id = R.id.lay_order_by_date;
      LinearLayout layOrderByDate = ViewBindings.findChildViewById(rootView, id);
      if (layOrderByDate == null) {
        break missingId;
      }

      id = R.id.lay_order_by_popularity;
      LinearLayout layOrderByPopularity = ViewBindings.findChildViewById(rootView, id);
      if (layOrderByPopularity == null) {
        break missingId;
      }

      id = R.id.lay_order_by_price;
      LinearLayout layOrderByPrice = ViewBindings.findChildViewById(rootView, id);
      if (layOrderByPrice == null) {
        break missingId;
      }

      id = R.id.lay_order_by_rating;
      LinearLayout layOrderByRating = ViewBindings.findChildViewById(rootView, id);
      if (layOrderByRating == null) {
        break missingId;
      }

      id = R.id.lay_order_by_slug;
      LinearLayout layOrderBySlug = ViewBindings.findChildViewById(rootView, id);
      if (layOrderBySlug == null) {
        break missingId;
      }

      id = R.id.lay_order_by_title;
      LinearLayout layOrderByTitle = ViewBindings.findChildViewById(rootView, id);
      if (layOrderByTitle == null) {
        break missingId;
      }

      // The cast makes a non-LinearLayout root fail with ClassCastException, but only after all
      // six rows were found.
      return new BottomSheetSortByBinding((LinearLayout) rootView, layOrderByDate,
          layOrderByPopularity, layOrderByPrice, layOrderByRating, layOrderBySlug, layOrderByTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resource name from
    // getResourceName in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
