/*
 * Holds final references to the eighteen views of the order detail screen. They are eight
 * TextViews, three LinearLayout containers, an ImageView, a ProgressBar, a RecyclerView, a
 * SwipeRefreshLayout and three nested include bindings. A subclass resolves them and passes all
 * eighteen to the constructor. The constructor forwards the binding component, root and field
 * count to ViewDataBinding and stores each reference once.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding for one order: its customer, state, notes and tracking above the line items.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {
  /**
   * imgCopy is a plain ImageView, and nothing in this class attaches a click listener to it.
   */
  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final IncludeEmptyStateBinding layEmptyState;

  @NonNull
  public final LinearLayout layLatestTrackingStatus;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  @NonNull
  public final LinearLayout layNotes;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RecyclerView needs an adapter and a layout manager from the caller before it lists any
   * item.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtLatestTrackingStatus;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtOrderState;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtShippingAddress;

  @NonNull
  public final TextView txtTitleActivity;

  @NonNull
  public final TextView txtTracking;

  /**
   * Parameters run in field order, which is not the slot order a subclass reads. Swapping two
   * arguments of the same type, such as two TextViews, still compiles but puts each text in the
   * other's view.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCopy, LinearLayout layBack, IncludeCheckConnectionBinding layCheckConnection,
      IncludeEmptyStateBinding layEmptyState, LinearLayout layLatestTrackingStatus,
      IncludeLoadingStateBinding layLoadingState, LinearLayout layNotes, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView txtCustomer,
      TextView txtLatestTrackingStatus, TextView txtNotes, TextView txtOrderState,
      TextView txtPhone, TextView txtShippingAddress, TextView txtTitleActivity,
      TextView txtTracking) {
    // super must run first, as Java requires. The fields are assigned only after ViewDataBinding
    // has set up its root.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCopy = imgCopy;
    this.layBack = layBack;
    this.layCheckConnection = layCheckConnection;
    this.layEmptyState = layEmptyState;
    this.layLatestTrackingStatus = layLatestTrackingStatus;
    this.layLoadingState = layLoadingState;
    this.layNotes = layNotes;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtCustomer = txtCustomer;
    this.txtLatestTrackingStatus = txtLatestTrackingStatus;
    this.txtNotes = txtNotes;
    this.txtOrderState = txtOrderState;
    this.txtPhone = txtPhone;
    this.txtShippingAddress = txtShippingAddress;
    this.txtTitleActivity = txtTitleActivity;
    this.txtTracking = txtTracking;
  }
}
