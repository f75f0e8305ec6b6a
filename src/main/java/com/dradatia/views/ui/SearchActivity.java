/*
 * Searches products by the text in the search field and shows the matches in a two-column
 * staggered grid, loading further pages as the user scrolls. If the launching intent carries
 * extras, the SEARCH string fills the field and a search starts at once. Without extras, the field
 * takes focus and the keyboard opens. initializePage resets the page counter and adapter and asks
 * SearchViewModel for page 1. The result and error observers then switch between the initial
 * search layout, loading, empty, error and list layouts. Retry and keyboard search both refuse an
 * empty query.
 */
package com.dradatia.views.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dradatia.R;
import com.dradatia.databinding.ActivitySearchBinding;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.utils.Util;
import com.dradatia.viewmodels.SearchViewModel;
import com.dradatia.views.adapters.ProductsAdapter;

public class SearchActivity extends AppCompatActivity {

    ProductsAdapter productsAdapter;
    StaggeredGridLayoutManager gridLayoutManagerProductSearch;
    ActivitySearchBinding binding;
    SearchViewModel viewModel;
    SharedPreferences sharedPreferences;
    /**
     * Last page requested; compared with the adapter's item count to decide whether another page
     * may exist.
     */
    int pagination = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        // A missing SESSION flag counts as signed out; finish() only schedules the close, so setup
        // below still runs for this instance.
        if (!sharedPreferences.getBoolean("SESSION", false)) {
            finish();
            startActivity(new Intent(getApplicationContext(), AuthenticationActivity.class));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        binding.recyclerView.setHasFixedSize(true);
        gridLayoutManagerProductSearch = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManagerProductSearch);
        productsAdapter = new ProductsAdapter(this, R.layout.row_product_grid);
        binding.recyclerView.setAdapter(productsAdapter);

        // Any extras bundle is taken to carry a query: the SEARCH value fills the field and page 1
        // is requested immediately.
        if (getIntent().getExtras() != null) {
            binding.editSearch.setText(getIntent().getExtras().getString("SEARCH"));
            initializePage();
        } else {
            binding.editSearch.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(binding.editSearch, InputMethodManager.SHOW_IMPLICIT);
        }


        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // only request the next page when every loaded page was full
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pagination * Config.PER_PAGE == productsAdapter.getItemCount()) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // Reads the field's current text, so the next page uses whatever query is in
                    // the box when scrolling stops.
                    viewModel.searchProducts(binding.editSearch.getText().toString(), ++pagination);
                }
            }
        });

        viewModel.searchProductsMutableLiveData.observe(this, products -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            // Only an empty first page counts as no results; the initial search layout is hidden
            // in both branches once any result arrives.
            if (pagination == 1 && products.size() == 0) {
                binding.layStateSearch.getRoot().setVisibility(View.GONE);
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.VISIBLE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.layStateSearch.getRoot().setVisibility(View.GONE);
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.GONE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                productsAdapter.notifyList(products);
            }

        });

        viewModel.errorSearchProductsMutableLiveData.observe(this, error -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.layStateSearch.getRoot().setVisibility(View.GONE);
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
            binding.layEmptyState.getRoot().setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);

            if (error.getError() == EnumError.SERVER) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();

        });


        binding.layCheckConnection.txtCheck.setOnClickListener(view -> {
            // Retry requires a non-blank query, since initializePage would search the field as it
            // stands.
            if (binding.editSearch.getText().toString().trim().isEmpty()) {
                Toast.makeText(getApplicationContext(), getString(R.string.this_field_is_required), Toast.LENGTH_LONG).show();
            } else {
                initializePage();
            }

        });


        binding.editSearch.setOnEditorActionListener((view, actionId, keyEvent) -> {

            // Only the keyboard's search action is handled; returning true consumes it, and false
            // leaves other actions to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                if (binding.editSearch.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.this_field_is_required), Toast.LENGTH_LONG).show();
                } else {
                    initializePage();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });

        binding.swipeRefreshLayout.setOnRefreshListener(this::initializePage);

    }

    /**
     * Resets the page to 1, clears the adapter and shows only the loading layout. It then sends
     * the untrimmed field text as the page 1 query and passes the same text to
     * Util.logEventSearch.
     */
    private void initializePage() {
        pagination = 1;
        productsAdapter.clearList();
        binding.layStateSearch.getRoot().setVisibility(View.GONE);
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        viewModel.searchProducts(binding.editSearch.getText().toString(), 1);
        Util.logEventSearch(this, binding.editSearch.getText().toString());
    }

    /**
     * Has the View-click handler signature and passes on to the normal back navigation.
     */
    public void onBack(View view) {
        onBackPressed();
    }
}
