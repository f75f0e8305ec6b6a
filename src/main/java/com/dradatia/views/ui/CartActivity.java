/*
 * Shows the stored cart: ListManagement is handed both to CartViewModel (through
 * CartViewFactoryModel) and to CartAdapter. The view model publishes the item list through
 * cartMutableLiveData, and the observer switches between the empty state and the cart layout and
 * fills in the checkout and commission totals. setState recomputes the same view from the
 * adapter's count and a fresh load from ListManagement.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.dradatia.R;
import com.dradatia.databinding.ActivityCartBinding;
import com.dradatia.utils.ListManagement;
import com.dradatia.utils.Util;
import com.dradatia.viewmodels.CartViewFactoryModel;
import com.dradatia.viewmodels.CartViewModel;
import com.dradatia.views.adapters.CartAdapter;

public class CartActivity extends AppCompatActivity {
    ActivityCartBinding binding;
    SharedPreferences sharedPreferences;

    ListManagement listManagement;
    CartViewModel viewModel;

    GridLayoutManager gridLayoutManagerCart;
    CartAdapter cartAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        // Check session
        if (!sharedPreferences.getBoolean("SESSION", false)) {
            finish();
            startActivity(new Intent(getApplicationContext(), AuthenticationActivity.class));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);

        // Managing cart items
        listManagement = new ListManagement(getApplicationContext());
        // Initializing View Model
        viewModel = new ViewModelProvider(this, new CartViewFactoryModel(listManagement)).get(CartViewModel.class);

        binding.recyclerView.setHasFixedSize(true);
        // A grid with one span gives a single-column list.
        gridLayoutManagerCart = new GridLayoutManager(getApplicationContext(), 1);
        binding.recyclerView.setLayoutManager(gridLayoutManagerCart);
        // The adapter gets the same ListManagement instance as the view model, so both read the
        // same stored cart.
        cartAdapter = new CartAdapter(this, listManagement);
        binding.recyclerView.setAdapter(cartAdapter);

        viewModel.cartMutableLiveData.observe(this, productCarts -> {
            // An empty list shows only the empty-state layout; any other size shows the cart and
            // refreshes the totals.
            if (productCarts.size() == 0) {
                binding.layEmptyState.getRoot().setVisibility(View.VISIBLE);
                binding.layCart.setVisibility(View.GONE);
            } else {
                binding.layEmptyState.getRoot().setVisibility(View.GONE);
                binding.layCart.setVisibility(View.VISIBLE);
                // Fill adapter
                cartAdapter.notifyList(productCarts);
                // The checkout price comes from the observed list, while the commission total is
                // calculated from a new loadDataCart call.
                binding.txtCheckOutPrice.setText(Util.formatPrice(Util.calcCheckOutPrice(productCarts)) + getString(R.string.currency_symbol));
                binding.txtTotalCommission.setText(Util.formatPrice(Util.calcCommissionTotal(listManagement.loadDataCart())) + getString(R.string.currency_symbol));
            }
        });

        initializePage();
    }


    /**
     * Clears the adapter before asking for the cart, so the observer fills it from a fresh list.
     */
    private void initializePage() {
        cartAdapter.clearList();
        viewModel.getCart();
    }

    /**
     * Unlike the observer, this reads the adapter's item count. The else branch only refreshes
     * both totals from loadDataCart and leaves layout visibility as it is.
     */
    public void setState() {
        if (cartAdapter.getItemCount() == 0) {
            binding.layEmptyState.getRoot().setVisibility(View.VISIBLE);
            binding.layCart.setVisibility(View.GONE);
        } else {
            // Fill check out
            binding.txtCheckOutPrice.setText(Util.formatPrice(Util.calcCheckOutPrice(listManagement.loadDataCart())) + getString(R.string.currency_symbol));
            binding.txtTotalCommission.setText(Util.formatPrice(Util.calcCommissionTotal(listManagement.loadDataCart())) + getString(R.string.currency_symbol));
        }
    }

    /**
     * CheckoutActivity opens on top, leaving this cart in the back stack.
     */
    public void checkout(View view) {
        startActivity(new Intent(getApplicationContext(), CheckoutActivity.class));
    }

    public void onBack(View view) {
        onBackPressed();
    }

}
