/*
 * Lists trending products in a staggered grid that loads one page at a time. initializePage resets
 * to page 1, clears the adapter and shows the loading state, then asks the view model for that
 * page. The observers switch the screen between the loading, empty, list and check-connection
 * layouts when results or errors arrive. A scroll listener asks for the next page only when the
 * list holds exactly page times Config.PER_PAGE items. Swipe refresh and the retry text both
 * restart from page 1, and the row and grid controls change the number of columns between one and
 * two.
 */
package com.dradatia.views.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dradatia.R;
import com.dradatia.databinding.ActivityTrendingProductsBinding;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.viewmodels.TrendingProductsViewModel;
import com.dradatia.views.adapters.ProductsAdapter;

public class TrendingProductsActivity extends AppCompatActivity {


    ActivityTrendingProductsBinding binding;
    TrendingProductsViewModel viewModel;
    ProductsAdapter productsAdapter;
    StaggeredGridLayoutManager gridLayoutManagerProduct;

    /**
     * Number of the last page requested, starting at 1; the scroll listener increments it before
     * each request.
     */
    int page = 1;
    int SPAN_COUNT_ONE = 1;
    int SPAN_COUNT_TWO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_trending_products);
        viewModel = new ViewModelProvider(this).get(TrendingProductsViewModel.class);

        //product
        binding.recyclerView.setHasFixedSize(true);
        // Opens in two columns; displayRow and displayGrid switch the same manager between one and
        // two spans.
        gridLayoutManagerProduct = new StaggeredGridLayoutManager(SPAN_COUNT_TWO, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManagerProduct);
        productsAdapter = new ProductsAdapter(this, R.layout.row_product_grid);
        binding.recyclerView.setAdapter(productsAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // State 0 is the idle state, so the check runs only once scrolling stops. With a
                // page size of 10, page 2 holding 20 items requests page 3. After that, page is 3
                // and the count of 20 no longer matches 30, so repeated idle events do not request
                // again until the results arrive. A short page, such as 17 items, stops further
                // loading.
                if (newState == 0)
                    if(page*Config.PER_PAGE == productsAdapter.getItemCount()){
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // The pre-increment makes the stored page and the requested page agree for
                        // the next count check.
                        viewModel.getTrendingProducts(++page);
                    }

            }
        });

        viewModel.getTrendingProductsMutableLiveData.observe(this, response -> {

            //swipe refresh layout
            binding.swipeRefreshLayout.setRefreshing(false);

            // The empty layout is used only when the first page comes back empty; an empty later
            // page falls to the else branch and keeps the loaded list visible.
            if(page == 1 && response.size() == 0){

                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.VISIBLE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }else {

                // Also hides the bottom progress bar that the scroll listener shows while it loads
                // the next page.
                binding.progressBar.setVisibility(View.GONE);
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.GONE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);

                productsAdapter.notifyList(response);
            }
        });

        // Any failed request, including one for a later page, swaps the whole list for the
        // check-connection layout; the retry text then restarts from page 1.
        viewModel.errorGetTrendingProductsMutableLiveData.observe(this, response -> {
        //swipe refresh layout
        binding.swipeRefreshLayout.setRefreshing(false);

        binding.layLoadingState.getRoot().setVisibility(View.GONE);
        binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);

        // Server errors show the message from the response; every other error kind shows the
        // generic low-connection text.
        if (response.getError() == EnumError.SERVER)
        Toast.makeText( getApplicationContext(),  response.getMessage(), Toast.LENGTH_LONG)
                .show();
        else
            Toast.makeText( getApplicationContext(),  getString(R.string.low_connection), Toast.LENGTH_LONG)
                    .show();
        });


        binding.layCheckConnection.txtCheck.setOnClickListener(v-> initializePage());
        binding.swipeRefreshLayout.setOnRefreshListener(this::initializePage);

        initializePage();
    }


    /**
     * page must be reset together with clearing the adapter, so the scroll listener's item-count
     * check starts again from one page's worth.
     */
    public void initializePage(){
        page = 1;
        productsAdapter.clearList();
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);

        viewModel.getTrendingProducts(page);
    }



    /**
     * Refreshes every item so the rows bind again at full width; if the grid already has one
     * column, nothing changes.
     */
    public void displayRow(View view){

        if(gridLayoutManagerProduct.getSpanCount() == SPAN_COUNT_TWO){
            gridLayoutManagerProduct.setSpanCount(SPAN_COUNT_ONE);
            productsAdapter.notifyItemRangeChanged(0, productsAdapter.getItemCount());
        }
    }


    /**
     * Mirror of displayRow: it returns to two columns and binds all items again, and does nothing
     * if two columns are already set.
     */
    public void displayGrid(View view){

        if(gridLayoutManagerProduct.getSpanCount() == SPAN_COUNT_ONE){

            gridLayoutManagerProduct.setSpanCount(SPAN_COUNT_TWO);
            productsAdapter.notifyItemRangeChanged(0, productsAdapter.getItemCount());
        }
    }


    public void onBack(View view){onBackPressed();}
}
