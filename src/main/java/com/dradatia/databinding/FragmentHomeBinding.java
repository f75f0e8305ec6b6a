/*
 * Finds the home screen's views in an inflated fragment_home tree and keeps them in final fields
 * for the fragment to use. inflate builds the tree and passes its root to bind. bind looks up each
 * required id in a fixed order, wraps the two included layouts in their own bindings, and calls
 * the private constructor only when every lookup succeeds. The first id that finds no view stops
 * the lookups and becomes a NullPointerException naming that id, so a binding never exists with a
 * missing view.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for fragment_home. The wallet and the check-connection view are included layouts
 * bound through their own classes; the placeholders stand where the lists load.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout latestProducts;

  /**
   * A binding of the included layout, not a view; bind creates it from the view that carries the
   * include's id.
   */
  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final LinearLayout layOnSale;

  @NonNull
  public final LinearLayout layTrendingProducts;

  /**
   * Same pattern: the view found under lay_wallet_details is wrapped by
   * IncludeAffiliateBinding.bind.
   */
  @NonNull
  public final IncludeAffiliateBinding layWalletDetails;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewBanners;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView recyclerViewLatestProducts;

  @NonNull
  public final RecyclerView recyclerViewOnSale;

  @NonNull
  public final RecyclerView recyclerViewTrendingProducts;

  /**
   * This class only stores the five shimmer frames; it neither starts nor stops them.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutCategories;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutLatestProducts;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutOnSale;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutTrendingProducts;

  @NonNull
  public final TextView txtMoreOnSale;

  @NonNull
  public final TextView txtMoreTrendingProducts;

  /**
   * Private, so bind is the only place a binding is built, and every argument has already passed
   * its null check.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout latestProducts,
      @NonNull IncludeCheckConnectionBinding layCheckConnection, @NonNull LinearLayout layOnSale,
      @NonNull LinearLayout layTrendingProducts,
      @NonNull IncludeAffiliateBinding layWalletDetails, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewBanners, @NonNull RecyclerView recyclerViewCategories,
      @NonNull RecyclerView recyclerViewLatestProducts, @NonNull RecyclerView recyclerViewOnSale,
      @NonNull RecyclerView recyclerViewTrendingProducts,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutBanner,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutCategories,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutLatestProducts,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutOnSale,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutTrendingProducts, @NonNull TextView txtMoreOnSale,
      @NonNull TextView txtMoreTrendingProducts) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.latestProducts = latestProducts;
    this.layCheckConnection = layCheckConnection;
    this.layOnSale = layOnSale;
    this.layTrendingProducts = layTrendingProducts;
    this.layWalletDetails = layWalletDetails;
    this.progressBar = progressBar;
    this.recyclerViewBanners = recyclerViewBanners;
    this.recyclerViewCategories = recyclerViewCategories;
    this.recyclerViewLatestProducts = recyclerViewLatestProducts;
    this.recyclerViewOnSale = recyclerViewOnSale;
    this.recyclerViewTrendingProducts = recyclerViewTrendingProducts;
    this.shimmerFrameLayoutBanner = shimmerFrameLayoutBanner;
    this.shimmerFrameLayoutCategories = shimmerFrameLayoutCategories;
    this.shimmerFrameLayoutLatestProducts = shimmerFrameLayoutLatestProducts;
    this.shimmerFrameLayoutOnSale = shimmerFrameLayoutOnSale;
    this.shimmerFrameLayoutTrendingProducts = shimmerFrameLayoutTrendingProducts;
    this.txtMoreOnSale = txtMoreOnSale;
    this.txtMoreTrendingProducts = txtMoreTrendingProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the instance stored at construction; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
    // root by hand when asked. attachToParent true with a null parent therefore fails on addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout missing any required id fails here rather than
    // later.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found,
    // which is all the error path needs.
    int id;
    // Labeled block: any break jumps past the return to the error lines below, so each lookup
    // needs only one null check.
    missingId: {
      id = R.id.coordinator_layout;
      // A lookup that finds nothing gives null, which the check below sends to the error path. The
      // generic return type takes its type from the variable, so a view of another class fails
      // with ClassCastException at this assignment.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.latest_products;
      LinearLayout latestProducts = ViewBindings.findChildViewById(rootView, id);
      if (latestProducts == null) {
        break missingId;
      }

      id = R.id.lay_check_connection;
      View layCheckConnection = ViewBindings.findChildViewById(rootView, id);
      if (layCheckConnection == null) {
        break missingId;
      }
      // The include is bound only after its view is found; a null view never reaches bind.
      IncludeCheckConnectionBinding binding_layCheckConnection = IncludeCheckConnectionBinding.bind(layCheckConnection);

      id = R.id.lay_on_sale;
      LinearLayout layOnSale = ViewBindings.findChildViewById(rootView, id);
      if (layOnSale == null) {
        break missingId;
      }

      id = R.id.lay_trending_products;
      LinearLayout layTrendingProducts = ViewBindings.findChildViewById(rootView, id);
      if (layTrendingProducts == null) {
        break missingId;
      }

      id = R.id.lay_wallet_details;
      View layWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (layWalletDetails == null) {
        break missingId;
      }
      // Same order as above: lookup, null check, then bind.
      IncludeAffiliateBinding binding_layWalletDetails = IncludeAffiliateBinding.bind(layWalletDetails);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_banners;
      RecyclerView recyclerViewBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBanners == null) {
        break missingId;
      }

      id = R.id.recycler_view_categories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.recycler_view_latest_products;
      RecyclerView recyclerViewLatestProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLatestProducts == null) {
        break missingId;
      }

      id = R.id.recycler_view_on_sale;
      RecyclerView recyclerViewOnSale = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOnSale == null) {
        break missingId;
      }

      id = R.id.recycler_view_trending_products;
      RecyclerView recyclerViewTrendingProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrendingProducts == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_banner;
      ShimmerFrameLayout shimmerFrameLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_categories;
      ShimmerFrameLayout shimmerFrameLayoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutCategories == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_latest_products;
      ShimmerFrameLayout shimmerFrameLayoutLatestProducts = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutLatestProducts == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_on_sale;
      ShimmerFrameLayout shimmerFrameLayoutOnSale = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutOnSale == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout_trending_products;
      ShimmerFrameLayout shimmerFrameLayoutTrendingProducts = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutTrendingProducts == null) {
        break missingId;
      }

      id = R.id.txt_more_on_sale;
      TextView txtMoreOnSale = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreOnSale == null) {
        break missingId;
      }

      id = R.id.txt_more_trending_products;
      TextView txtMoreTrendingProducts = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTrendingProducts == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeBinding((FrameLayout) rootView, coordinatorLayout, latestProducts,
          binding_layCheckConnection, layOnSale, layTrendingProducts, binding_layWalletDetails,
          progressBar, recyclerViewBanners, recyclerViewCategories, recyclerViewLatestProducts,
          recyclerViewOnSale, recyclerViewTrendingProducts, shimmerFrameLayoutBanner,
          shimmerFrameLayoutCategories, shimmerFrameLayoutLatestProducts,
          shimmerFrameLayoutOnSale, shimmerFrameLayoutTrendingProducts, txtMoreOnSale,
          txtMoreTrendingProducts);
    }
    // Example: with every view present except txt_more_on_sale, id still holds
    // R.id.txt_more_on_sale. getResourceName gives a name of the form package:id/txt_more_on_sale,
    // and the exception reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // With two ids missing, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
