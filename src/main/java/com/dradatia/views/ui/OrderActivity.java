/*
 * Shows one order's details and line items, lets the user copy a text summary of the order, and
 * opens a bottom sheet with the parcel's tracking history. The order id comes from the launching
 * intent's "order_id" extra and the uid from the "uui" preference. initializePage builds an Auth
 * from these two values and asks OrderViewModel for the order; swipe-to-refresh and the retry link
 * both call initializePage again. Each order result fills the header views, binds the copy and
 * tracking click listeners to that order and hands the line items to LineItemsAdapter. The
 * observers switch between the loading, empty, error and content views by changing their
 * visibility.
 */
package com.dradatia.views.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.databinding.ActivityOrderBinding;
import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;
import com.dradatia.viewmodels.OrderViewModel;
import com.dradatia.views.adapters.LineItemsAdapter;
import com.dradatia.views.adapters.TrackingAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OrderActivity extends AppCompatActivity {


    OrderViewModel viewModel;
    ActivityOrderBinding binding;
    LineItemsAdapter lineItemsAdapter;
    SharedPreferences sharedPreferences;
    /**
     * The tracking line added to the copied summary; it is rewritten on each order result and read
     * when the copy icon is tapped.
     */
    String code_tracking;

    GridLayoutManager gridLayoutManagerOrderDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        /**
         * Setting the recyclerView
         */
        binding.recyclerView.setHasFixedSize(true);
        /**
         * 1 column per line and vertical
         */

        gridLayoutManagerOrderDetail = new GridLayoutManager(getApplicationContext(), 1);

        binding.recyclerView.setLayoutManager(gridLayoutManagerOrderDetail);
        lineItemsAdapter = new LineItemsAdapter(this);
        binding.recyclerView.setAdapter(lineItemsAdapter);

        // The stream carries the whole order. Each result hides every placeholder, stops the
        // refresh spinner and shows the list.
        viewModel.getLineItemsMutableLiveData.observe(this, order -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layEmptyState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.GONE);

            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            // Only the first shipping line's method title is shown under the billing state, when
            // the order has one.
            binding.txtShippingAddress.setText(order.getBilling().getState() + (order.getShipping_lines().isEmpty() ? "" :
                    "\n" + order.getShipping_lines().get(0).getMethod_title()));
            binding.txtCustomer.setText(order.getBilling().getFirst_name() + ' ' + order.getBilling().getLast_name());
            binding.txtPhone.setText(order.getBilling().getPhone());
            // An empty customer note hides the whole notes block instead of showing a blank line.
            if (order.getCustomer_note().isEmpty())
                binding.layNotes.setVisibility(View.GONE);
            else
                binding.txtNotes.setText(order.getCustomer_note());


            // Server status values are matched to localized labels without regard to case; a
            // status outside these eight leaves the label's current text unchanged.
            if (order.getStatus().equalsIgnoreCase("pending"))
                binding.txtOrderState.setText(getString(R.string.pending));
            else if (order.getStatus().equalsIgnoreCase("processing"))
                binding.txtOrderState.setText(getString(R.string.processing));
            else if (order.getStatus().equalsIgnoreCase("on-hold"))
                binding.txtOrderState.setText(getString(R.string.on_hold));
            else if (order.getStatus().equalsIgnoreCase("completed"))
                binding.txtOrderState.setText(getString(R.string.completed));
            else if (order.getStatus().equalsIgnoreCase("cancelled"))
                binding.txtOrderState.setText(getString(R.string.cancelled));
            else if (order.getStatus().equalsIgnoreCase("refunded"))
                binding.txtOrderState.setText(getString(R.string.refunded));
            else if (order.getStatus().equalsIgnoreCase("failed"))
                binding.txtOrderState.setText(getString(R.string.failed));
            else if (order.getStatus().equalsIgnoreCase("trash"))
                binding.txtOrderState.setText(getString(R.string.trash));


            // A tracking number of "0" counts as no tracking, so the summary gets no tracking
            // line; otherwise the number is added under its label.
            if (Util.getValueOfKey(order.getMeta_data(), "_shipping_tracking_number").equalsIgnoreCase("0"))
                code_tracking = "";
            else
                code_tracking = "\nCode de suivi : " + Util.getValueOfKey(order.getMeta_data(), "_shipping_tracking_number");

            // The listener is replaced on every result, so a tap copies the latest loaded order.
            binding.imgCopy.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Builds a multi-line summary: the id, the total formatted with the currency
                // symbol, both names, the note, the phone, the creation date parsed with the
                // pattern "yyyy-MM-dd'T'HH:mm:ss", the state, the first shipping method if there
                // is one, the line items from Util.getLineItemsList and the tracking line. The app
                // name serves as the clip label.
                ClipData clip = ClipData.newPlainText(getString(R.string.app_name), "#" + order.getId() + "\nTotale : " + Util.formatPrice(order.getTotal()) + (getString(R.string.currency_symbol)) + "\nNom : " + order.getBilling().getFirst_name() + "\nPrénom : " + order.getBilling().getLast_name() + "\nNote : " + order.getCustomer_note() + "\nTéléphone : " + order.getBilling().getPhone() + "\nDate de commande : " + Util.formatDate(order.getDate_created(), "yyyy-MM-dd'T'HH:mm:ss") + "\nWilaya : " + order.getBilling().getState() + "\nType de livraison : " + (order.getShipping_lines().isEmpty() ? "" : order.getShipping_lines().get(0).getMethod_title()) + "\nDétails : " + Util.getLineItemsList(order.getLine_items()) + code_tracking);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
            });

            // The same "0" test hides both the tracking number and the latest status row;
            // otherwise both are filled from the order's meta data.
            if (Util.getValueOfKey(order.getMeta_data(), "_shipping_tracking_number").equalsIgnoreCase("0")) {
                binding.txtTracking.setVisibility(View.GONE);
                binding.layLatestTrackingStatus.setVisibility(View.GONE);
            } else {
                binding.txtLatestTrackingStatus.setText(Util.getValueOfKey(order.getMeta_data(), "_latest_tracking_status"));
                binding.txtTracking.setText(Util.getValueOfKey(order.getMeta_data(), "_shipping_tracking_number"));
            }
            // This listener is set even when the tracking view is hidden. Each tap builds a new
            // bottom sheet, a new adapter and a new pair of observers for the order's tracking
            // number.
            binding.txtTracking.setOnClickListener(v -> {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_tracking);

                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Opens fully expanded instead of peeking.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                /**
                 *Remove background color bottom sheet dialog
                 */
                bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                bottomSheetDialog.show();
                // These views belong to the sheet's own layout and are looked up after show; the
                // observers below switch between them.
                View layLoadingState = bottomSheetDialog.findViewById(R.id.lay_loading_state);
                View layCheckConnection = bottomSheetDialog.findViewById(R.id.lay_check_connection);
                View layEmptyState = bottomSheetDialog.findViewById(R.id.lay_empty_state);
                RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.recycler_view);
                recyclerView.setHasFixedSize(true);
                /**
                 * 1 column per line and vertical
                 */
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                // A new adapter is made for each sheet, so each opening starts from an empty list.
                TrackingAdapter trackingAdapter = new TrackingAdapter(getApplicationContext());
                recyclerView.setAdapter(trackingAdapter);
                // The request is made before observing. LiveData still hands the latest value to
                // the new observer, so an error left from an earlier sheet is skipped below.
                Errors stale = viewModel.errorGetParcelsStatusMutableLiveData.getValue();
                viewModel.getParcelsStatus(Util.getValueOfKey(order.getMeta_data(), "_shipping_tracking_number"));
                // An empty status list shows the empty state; otherwise the list goes to the
                // tracking adapter.
                viewModel.getParcelsStatusMutableLiveData.observe(this, parcelsStatuses -> {
                    if (parcelsStatuses.size() == 0) {
                        layLoadingState.setVisibility(View.GONE);
                        layEmptyState.setVisibility(View.VISIBLE);
                        layCheckConnection.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        layLoadingState.setVisibility(View.GONE);
                        layEmptyState.setVisibility(View.GONE);
                        layCheckConnection.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        trackingAdapter.notifyList(parcelsStatuses);
                    }
                });

                /**
                 * when that is there an error in response server
                 */
                viewModel.errorGetParcelsStatusMutableLiveData.observe(this, errors -> {
                    if (errors == stale)
                        return;
                    // Any new error closes the sheet; a SERVER error shows its own message, and
                    // any other kind shows the low-connection text.
                    bottomSheetDialog.dismiss();
                    if (errors.getError() == EnumError.SERVER) {

                        //Toast message error server.
                        Toast.makeText(getApplicationContext(), errors.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        //Toast message error no internet connection.
                        Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
                    }
                });


                // Parcel and error observers are added each time the sheet opens. Removing them
                // on dismiss keeps earlier sheets from stacking updates onto views that are
                // already gone.
                bottomSheetDialog.setOnDismissListener(dialog -> {
                    viewModel.getParcelsStatusMutableLiveData.removeObservers(this);
                    viewModel.errorGetParcelsStatusMutableLiveData.removeObservers(this);
                });
            });

            // The line items go to the adapter last, after the header and the listeners are set.
            lineItemsAdapter.notifyList(order.getLine_items());
        });

        /**
         * when that is there an error in response server
         */
        viewModel.errorGetLineItemsMutableLiveData.observe(this, errors -> {

            // A failed load hides every content view and shows the check-connection view, whose
            // retry link reloads the page; the toast text depends on whether the error kind is
            // SERVER.
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
            binding.layEmptyState.getRoot().setVisibility(View.GONE);

            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            if (errors.getError() == EnumError.SERVER) {
                //Toast message error server.
                Toast.makeText(getApplicationContext(), errors.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                //Toast message error no internet connection.
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
            }
        });

        binding.layCheckConnection.txtCheck.setOnClickListener(v -> {
            initializePage();
        });

        // Pull-to-refresh uses the same initializePage as the retry link, so both paths reset the
        // views the same way.
        binding.swipeRefreshLayout.setOnRefreshListener(this::initializePage);

        // The title joins the order label and the id from the intent extras with a form-feed
        // character.
        binding.txtTitleActivity.setText(getString(R.string.order) + "\f" + getIntent().getExtras().getInt("order_id"));

        initializePage();
    }

    public void initializePage() {
        // Old line items are cleared first, so a refresh does not leave the previous rows in the
        // adapter during loading.
        lineItemsAdapter.clearList();
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);

        // The swipe container is hidden during loading too; the order observer makes it visible
        // again.
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        Auth auth = new Auth();
        auth.setUid(sharedPreferences.getString("uui", ""));
        // Reads the same "order_id" extra as the title; Bundle.getInt gives 0 when the key is
        // missing.
        auth.setOrder_id(getIntent().getExtras().getInt("order_id"));
        viewModel.getLineItems(auth);
    }


    public void onBack(View v) {
        onBackPressed();
    }
}
