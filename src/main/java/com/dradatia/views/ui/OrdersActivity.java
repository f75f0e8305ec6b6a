/*
 * Shows the signed-in customer's orders as a paged list and reacts to the results that
 * OrdersViewModel publishes. onCreate sends the user to AuthenticationActivity when no session
 * flag is stored. It then wires the list, adapter and observers and calls initializePage to fetch
 * page 1. When scrolling comes to rest, the next page is requested only while the item count
 * equals page times Config.PER_PAGE, and the page counter decides whether an empty result means
 * the empty state. The adapter receives the view model, preferences and progress dialog, and the
 * parcel-status and delete observers here dismiss that dialog.
 */
package com.dradatia.views.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.databinding.ActivityOrdersBinding;
import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.viewmodels.OrdersViewModel;
import com.dradatia.views.adapters.OrdersAdapter;
import com.dradatia.views.adapters.TrackingAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OrdersActivity extends AppCompatActivity {

    ActivityOrdersBinding binding;

    OrdersAdapter ordersAdapter;
    GridLayoutManager gridLayoutManagerOrder;
    /**
     * Number of the last page requested; initializePage resets it to 1 and the scroll listener
     * raises it before each next-page request.
     */
    int page = 1;
    BottomSheetDialog bottomSheetDialog;
    SharedPreferences sharedPreferences;
    /**
     * Created once here and handed to the adapter; the parcel-status, parcel-error, delete and
     * delete-error observers dismiss it.
     */
    public ProgressDialog progressDialog;

    OrdersViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        // A missing SESSION flag reads as false, so a fresh install is sent to sign in; finish()
        // only schedules the close, so the setup below still runs for this instance.
        if (!sharedPreferences.getBoolean("SESSION", false)) {
            finish();
            startActivity(new Intent(getApplicationContext(), AuthenticationActivity.class));
        }


        binding = DataBindingUtil.setContentView(this, R.layout.activity_orders);
        viewModel = new ViewModelProvider(this).get(OrdersViewModel.class);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.response));
        progressDialog.setTitle(getString(R.string.in_progress));
        progressDialog.setCancelable(true);
        binding.recyclerView.setHasFixedSize(true);
        gridLayoutManagerOrder = new GridLayoutManager(getApplicationContext(), 1);
        binding.recyclerView.setLayoutManager(gridLayoutManagerOrder);
        // The adapter gets the same view model, preferences and progress dialog, so its actions
        // report through the observers registered below.
        ordersAdapter = new OrdersAdapter(this, viewModel, sharedPreferences, progressDialog);
        binding.recyclerView.setAdapter(ordersAdapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // only request the next page when every loaded page was full
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page * Config.PER_PAGE == ordersAdapter.getItemCount()) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    Auth auth = new Auth();
                    auth.setUid(sharedPreferences.getString("uui", ""));
                    auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
                    // The pre-increment stores the new page both in the request and in the field,
                    // so the result observer sees page 2 and never treats an empty later page as
                    // the empty state.
                    auth.setPage(++page);
                    auth.setPer_page(Config.PER_PAGE);
                    viewModel.getOrders(auth);
                }
            }
        });

        // Handles every successful page; the swipe spinner stops whatever the outcome.
        viewModel.getOrdersMutableLiveData.observe(this, orders -> {

            binding.swipeRefreshLayout.setRefreshing(false);
            // Only an empty first page shows the empty layout; an empty later page takes the else
            // branch and keeps the existing list visible.
            if (page == 1 && orders.size() == 0) {
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.VISIBLE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.GONE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                ordersAdapter.notifyList(orders);
            }
        });

        // Any failed order fetch replaces the list with the check-connection layout, which offers
        // a retry through initializePage.
        viewModel.errorGetOrdersMutableLiveData.observe(this, error -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
            binding.layEmptyState.getRoot().setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            // SERVER errors show the server's own message; every other kind shows the generic
            // low-connection text.
            if (error.getError() == EnumError.SERVER) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
        });


        // Builds a new tracking bottom sheet each time parcel statuses arrive and fills it from
        // the delivered list.
        viewModel.getParcelsStatusMutableLiveData.observe(this, parcels -> {

            progressDialog.dismiss();
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_tracking);
            // A transparent window background lets the sheet layout's own shape show instead of
            // the default rectangle.
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // Forces the sheet fully open so the whole tracking list shows without dragging.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            View layLoadingState = bottomSheetDialog.findViewById(R.id.lay_loading_state);
            View layCheckConnection = bottomSheetDialog.findViewById(R.id.lay_check_connection);
            View layEmptyState = bottomSheetDialog.findViewById(R.id.lay_empty_state);
            RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            TrackingAdapter trackingAdapter = new TrackingAdapter(this);
            recyclerView.setAdapter(trackingAdapter);

            // No parcels shows the sheet's empty layout; otherwise the list is shown and handed to
            // the tracking adapter.
            if (parcels.size() == 0) {
                layLoadingState.setVisibility(View.GONE);
                layEmptyState.setVisibility(View.VISIBLE);
                layCheckConnection.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            } else {
                layLoadingState.setVisibility(View.GONE);
                layEmptyState.setVisibility(View.GONE);
                layCheckConnection.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                trackingAdapter.notifyList(parcels);
            }

            bottomSheetDialog.show();


        });

        viewModel.errorGetParcelsStatusMutableLiveData.observe(this, error -> {
            progressDialog.dismiss();
            if (error.getError() == EnumError.SERVER) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
        });


        // Retry and pull-to-refresh both restart from page 1 through initializePage.
        binding.layCheckConnection.txtCheck.setOnClickListener(view -> initializePage());

        binding.swipeRefreshLayout.setOnRefreshListener(this::initializePage);

        initializePage();


        viewModel.deleteOrderMutableLiveData.observe(this, order -> {

            progressDialog.dismiss();
            // Removes the deleted order from the list by id rather than refetching.
            ordersAdapter.removeItem(order.getId());

            Toast.makeText(getApplicationContext(), getString(R.string.order_has_been_deleted), Toast.LENGTH_SHORT).show();
        });

        viewModel.errorDeleteOrderMutableLiveData.observe(this, error -> {
            progressDialog.dismiss();

            Toast.makeText(getApplicationContext(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Restarts paging: the counter goes back to 1 and the adapter is cleared, so the scroll check
     * and empty-state test start fresh. Only the loading layout stays visible until the first page
     * or an error arrives.
     */
    public void initializePage() {

        page = 1;
        ordersAdapter.clearList();
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        Auth auth = new Auth();
        // Reads uid and customer id from preferences with defaults of empty text and 0, the same
        // way the scroll listener builds its request.
        auth.setUid(sharedPreferences.getString("uui", ""));
        auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
        auth.setPage(page);
        auth.setPer_page(Config.PER_PAGE);

        viewModel.getOrders(auth);
    }

    /**
     * Has the View-click handler signature and passes on to the normal back navigation.
     */
    public void onBack(View view) {
        onBackPressed();
    }
}
