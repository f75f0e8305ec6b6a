/*
 * Shows the signed-in user's wishlist as a two-column staggered product grid. If the stored
 * session flag is not set, it sends the user to AuthenticationActivity. onCreate gets a
 * WishlistViewModel through WishlistViewFactoryModel around a ListManagement and observes its
 * wishlistMutableLiveData to fill the grid's ProductsAdapter. It then calls initializePage to
 * request the list.
 */
package com.dradatia.views.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dradatia.R;
import com.dradatia.databinding.ActivityWishlistBinding;
import com.dradatia.utils.ListManagement;
import com.dradatia.viewmodels.WishlistViewFactoryModel;
import com.dradatia.viewmodels.WishlistViewModel;
import com.dradatia.views.adapters.ProductsAdapter;

public class WishlistActivity extends AppCompatActivity {
    ActivityWishlistBinding binding;
    WishlistViewModel viewModel;
    ProductsAdapter productsAdapter;
    StaggeredGridLayoutManager gridLayoutManagerWishlist;
    ListManagement listManagement;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SESSION defaults to false, so a device that never stored the flag is treated as signed
        // out and is sent to the authentication screen.
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        boolean session = sharedPreferences.getBoolean("SESSION", false);
        if (session == false){
            finish();
            Intent login = new Intent(getApplicationContext(), AuthenticationActivity.class);
            startActivity(login);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wishlist);
        listManagement = new ListManagement(getApplicationContext());
        // The view model comes from WishlistViewFactoryModel, which receives the ListManagement,
        // rather than from the default factory. The provider scopes it to this activity, so it
        // survives configuration changes.
        viewModel = new ViewModelProvider(this, new WishlistViewFactoryModel(listManagement)).get(WishlistViewModel.class);
        listManagement = new ListManagement(getApplicationContext());
        binding.recyclerView.setHasFixedSize(true);
        gridLayoutManagerWishlist = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManagerWishlist);
        productsAdapter = new ProductsAdapter(this, R.layout.row_product_grid);
        binding.recyclerView.setAdapter(productsAdapter);
        viewModel.wishlistMutableLiveData.observe(this, list -> {
            // Only a non-empty list reaches the adapter. An empty one hides the grid and shows the
            // empty-state layout instead.
            if (list.size() == 0){
                binding.layEmptyState.getRoot().setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
            else {
                binding.layEmptyState.getRoot().setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                productsAdapter.notifyList(list);
            }
        });
        initializePage();
    }

    private void initializePage(){
        viewModel.getWishlist();
    }

    public void onBack(View view) {
        onBackPressed();
    }
}
