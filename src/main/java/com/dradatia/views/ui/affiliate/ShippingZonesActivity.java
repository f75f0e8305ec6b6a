/*
 * Shows shipping zones in a single-column list, leaving out the first zone the view model
 * delivers. Each time the view model publishes a methods list, it shows a bottom sheet of shipping
 * methods. initializePage shows the loading layout and calls getShippingMethods on
 * ShippingZonesViewModel. The zones observer then picks the empty or list layout, and the zones
 * error observer picks the connection layout. The adapter is given the same view model, and this
 * activity is the click listener of every methods sheet it builds.
 */
package com.dradatia.views.ui.affiliate;

import android.app.ProgressDialog;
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
import com.dradatia.databinding.ActivityShippingZonesBinding;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.viewmodels.ShippingZonesViewModel;
import com.dradatia.views.adapters.ShippingZoneMethodsAdapter;
import com.dradatia.views.adapters.ShippingZonesAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class ShippingZonesActivity extends AppCompatActivity implements ShippingZoneMethodsAdapter.OnItemClickListener{
    ActivityShippingZonesBinding binding;
    GridLayoutManager gridLayoutManager;
    ShippingZonesViewModel viewModel;
    ShippingZonesAdapter shippingZonesAdapter;
    SharedPreferences sharedPreferences;
    /**
     * Declared public, but this class itself only configures the dialog and dismisses it when a
     * methods list arrives. It is cancelable, so a back press can close it.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shipping_zones);
        viewModel = new ViewModelProvider(this).get(ShippingZonesViewModel.class);
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.response));
        progressDialog.setTitle(getString(R.string.in_progress));
        progressDialog.setCancelable(true);
        binding.recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives the view model as well as the activity, so the zone rows have
        // direct access to it.
        shippingZonesAdapter = new ShippingZonesAdapter(this, viewModel);
        binding.recyclerView.setAdapter(shippingZonesAdapter);
        // Example: four zones give three rows, the zones at indices 1 to 3. A list of one zone or
        // none shows the empty state.
        viewModel.getShippingZonesMutableLiveData.observe(this, shippingZones -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            // The first zone is not listed, so a result holding only that zone shows the empty
            // state too.
            if (shippingZones.size() <= 1){
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.VISIBLE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }else {
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.GONE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                // the first zone is not listed; the delivered list stays whole for a replay
                shippingZonesAdapter.notifyList(new ArrayList<>(shippingZones.subList(1, shippingZones.size())));
            }
        });
        // A zones error hides the list and shows the connection layout. SERVER errors show the
        // server's message, and other errors show the low-connection string.
        viewModel.errorShippingZonesMutableLiveData.observe(this, errors -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
            binding.layEmptyState.getRoot().setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            if (errors.getError() == EnumError.SERVER){
                Toast.makeText(getApplicationContext(), errors.getMessage(), Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
            }
        });
        // The retry link and pull-to-refresh both rerun initializePage, which empties the adapter
        // and shows the loading layout before asking again.
        binding.layCheckConnection.txtCheck.setOnClickListener(v -> initializePage());
        binding.swipeRefreshLayout.setOnRefreshListener(this::initializePage);
        // Every methods result builds and shows a new bottom sheet, and the progress dialog is
        // dismissed first whether or not it is showing. LiveData delivers its latest value to a
        // new observer, so a recreated activity whose view model already holds a methods list
        // opens the sheet again.
        viewModel.getShippingZoneMethodsMutableLiveData.observe(this, shippingMethods -> {
            progressDialog.dismiss();
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_shipping_zone_methods);
            // A transparent window background lets the sheet layout's own background show instead
            // of the dialog default.
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // design_bottom_sheet is the Material frame that holds the sheet content. Setting its
            // behavior to expanded opens the sheet at full height rather than at the peek height.
            BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
            View layLoadingState = bottomSheetDialog.findViewById(R.id.lay_loading_state);
            View layCheckConnection = bottomSheetDialog.findViewById(R.id.lay_check_connection);
            View layEmptyState = bottomSheetDialog.findViewById(R.id.lay_empty_state);
            RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
            // Method rows use row_shipping_zone_methods, and this activity is their click
            // listener.
            ShippingZoneMethodsAdapter shippingZoneMethodsAdapter = new ShippingZoneMethodsAdapter(this, R.layout.row_shipping_zone_methods, this);
            recyclerView.setAdapter(shippingZoneMethodsAdapter);
            // The sheet's loading and connection layouts are always hidden here; only the empty
            // state or the method list is shown.
            if (shippingMethods.size() == 0){
                layLoadingState.setVisibility(View.GONE);
                layEmptyState.setVisibility(View.VISIBLE);
                layCheckConnection.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }else {
                layLoadingState.setVisibility(View.GONE);
                layEmptyState.setVisibility(View.GONE);
                layCheckConnection.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                shippingZoneMethodsAdapter.notifyList(shippingMethods);
            }
            bottomSheetDialog.show();
        });
        // A methods error only shows a toast and opens no sheet. Non-server errors show the
        // low-connection string.
        viewModel.errorShippingZoneMethodsMutableLiveData.observe(this, errors -> {
            if (errors.getError() == EnumError.SERVER){
                Toast.makeText(getApplicationContext(), getString(R.string.app_name), Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
            }
        });
        initializePage();
    }

    public void initializePage(){
        // There is no page counter here, so every call reloads the whole zone list.
        shippingZonesAdapter.clearList();
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        viewModel.getShippingMethods();
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onItemClick(int position) {

    }
}
