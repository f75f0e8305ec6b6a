/*
 * Lists the products of the category given by the "category_id" and "category" intent extras, with
 * a horizontal strip of child categories above them. Both lists load one page at a time through
 * CategoryProductsViewModel. A new page is requested only while every loaded page was full, with
 * the pagination and paginationCategory counters tracking the last page asked for. The product
 * observers switch the screen among the loading, empty, check-connection and list layouts. Sorting
 * from the bottom sheet, swipe refresh and retry all go through initializePage, which resets
 * paging and stores the sort so later pages keep the same order.
 */
package com.dradatia.views.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dradatia.R;
import com.dradatia.databinding.ActivityCategoryProductsBinding;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.viewmodels.CategoryProductsViewModel;
import com.dradatia.views.adapters.CategoriesAdapter;
import com.dradatia.views.adapters.ProductsAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CategoryProductsActivity extends AppCompatActivity {
    ActivityCategoryProductsBinding binding;
    CategoryProductsViewModel viewModel;
    SharedPreferences sharedPreferences;

    StaggeredGridLayoutManager gridLayoutManagerProduct;
    LinearLayoutManager linearLayoutManagerSubCategory;

    ProductsAdapter productsAdapter;
    CategoriesAdapter categoriesAdapter;

    /**
     * 1-based number of the last product page requested; initializePage resets it to 1 and the
     * scroll listener raises it.
     */
    int pagination = 1;
    /**
     * 1-based number of the last child-category page requested, starting at page 1 from the call
     * at the end of onCreate.
     */
    int paginationCategory = 1;

    /**
     * Current sort field and direction, kept so later product pages are fetched with the same
     * order as page 1.
     */
    String order_by;
    String order;

    /**
     * Span counts for the single-column row view and the two-column grid view that displayRow and
     * displayGrid switch between.
     */
    int SPAN_COUNT_ONE = 1;
    int SPAN_COUNT_TWO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_products);
        viewModel = new ViewModelProvider(this).get(CategoryProductsViewModel.class);

        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);

        linearLayoutManagerSubCategory = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewChildCategories.setHasFixedSize(true);
        binding.recyclerViewChildCategories.setLayoutManager(linearLayoutManagerSubCategory);
        categoriesAdapter = new CategoriesAdapter(this, R.layout.row_child_category_scroll);
        binding.recyclerViewChildCategories.setAdapter(categoriesAdapter);

        binding.recyclerView.setHasFixedSize(true);
        gridLayoutManagerProduct = new StaggeredGridLayoutManager(SPAN_COUNT_TWO, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManagerProduct);
        productsAdapter = new ProductsAdapter(this, R.layout.row_product_grid);
        binding.recyclerView.setAdapter(productsAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops, the next page is fetched only if the adapter holds exactly
                // pagination full pages. If Config.PER_PAGE is 10 and 20 items are loaded after
                // page 2, page 3 is requested; 15 items means the last page was short, so nothing
                // is fetched. Since pagination rises before the reply, another idle state gives 30
                // against 20 and does not request the same page twice.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    if (pagination * Config.PER_PAGE == productsAdapter.getItemCount()) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        viewModel.getProductsByCategory(getIntent().getExtras().getInt("category_id"), ++pagination, order_by, order);
                    }
            }
        });
        // The same pre-increment stops repeated onScrolled calls from requesting a category page
        // again before the pending one arrives.
        binding.recyclerViewChildCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // When the last child category is fully visible and every loaded page was full, the
                // next category page is requested. paginationCategory is incremented before the call.
                if (paginationCategory * Config.PER_PAGE == categoriesAdapter.getItemCount() && linearLayoutManagerSubCategory.findLastCompletelyVisibleItemPosition() == categoriesAdapter.getItemCount() - 1)
                    viewModel.getChildCategories(getIntent().getExtras().getInt("category_id"), ++paginationCategory);
            }
        });

        viewModel.categoryMutableLiveData.observe(this, categories -> {
            // The strip is hidden only when the very first category page is empty; any later
            // result, including an empty one, is passed to notifyList.
            if (paginationCategory == 1 && categories.size() == 0) {
                binding.recyclerViewChildCategories.setVisibility(View.GONE);
            } else {
                binding.recyclerViewChildCategories.setVisibility(View.VISIBLE);
                categoriesAdapter.notifyList(categories);
            }
        });
        viewModel.productMutableLiveData.observe(this, productsListing -> {
            // Every product response ends the swipe-refresh spinner.
            binding.swipeRefreshLayout.setRefreshing(false);
            // The empty state appears only for an empty first page. An empty later page takes the
            // else branch, which also hides the paging progressBar.
            if (pagination == 1 && productsListing.size() == 0) {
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
                productsAdapter.notifyList(productsListing);
            }
        });
        // On error the check-connection layout replaces the list; its txtCheck retries with the
        // current sort.
        viewModel.productErrorMutableLiveData.observe(this, errors -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
            binding.layEmptyState.getRoot().setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            if (errors.getError() == EnumError.SERVER)
                Toast.makeText(getApplicationContext(), errors.getMessage(), Toast.LENGTH_LONG).show();
            else
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
        });

        binding.layCheckConnection.txtCheck.setOnClickListener(view -> initializePage(order_by, order));

        binding.txtTitleActivity.setText(getIntent().getExtras().getString("category"));

        binding.extendedFloatingActionButton.setOnClickListener(view -> sortBy());
        binding.recyclerView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The button shrinks when the list scrolls down more than 12 pixels and extends when
            // it scrolls up more than 12; at the very top it always extends.
            if (scrollY > oldScrollY + 12 && binding.extendedFloatingActionButton.isExtended())
                binding.extendedFloatingActionButton.shrink();

            if (scrollY < oldScrollY - 12 && !binding.extendedFloatingActionButton.isExtended())
                binding.extendedFloatingActionButton.extend();

            if (scrollY == 0)
                binding.extendedFloatingActionButton.extend();
        });
        // Pull-to-refresh reloads from page 1 with the sort already chosen.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> initializePage(order_by, order));

        // The first load is sorted by popularity ascending. Child categories start at page 1,
        // which matches the initial paginationCategory.
        initializePage("popularity", "asc");
        viewModel.getChildCategories(getIntent().getExtras().getInt("category_id"), 1);

    }

    /**
     * Stores the sort, resets pagination to 1 and clears the adapter before the request. The
     * observer's pagination == 1 check then decides between the empty state and the list. Only the
     * loading layout is shown until the response arrives.
     */
    public void initializePage(String order_by, String order) {
        this.order_by = order_by;
        this.order = order;
        pagination = 1;
        productsAdapter.clearList();
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        viewModel.getProductsByCategory(getIntent().getExtras().getInt("category_id"), pagination, order_by, order);
    }

    public void displayRow(View v) {
        // Switches to one column only from two; notifyItemRangeChanged rebinds every loaded item
        // after the span change.
        if (gridLayoutManagerProduct.getSpanCount() == SPAN_COUNT_TWO) {
            gridLayoutManagerProduct.setSpanCount(SPAN_COUNT_ONE);
            productsAdapter.notifyItemRangeChanged(0, productsAdapter.getItemCount());
        }
    }

    public void displayGrid(View v) {
        // The reverse switch, back to two columns, again rebinding all loaded items.
        if (gridLayoutManagerProduct.getSpanCount() == SPAN_COUNT_ONE) {
            gridLayoutManagerProduct.setSpanCount(SPAN_COUNT_TWO);
            productsAdapter.notifyItemRangeChanged(0, productsAdapter.getItemCount());
        }
    }

    public void sortBy() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(R.layout.bottom_sheet_sort_by);
        // design_bottom_sheet is the Material dialog's sheet container; setting it to expanded
        // shows all options without dragging.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) mBottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A transparent window background lets the sheet layout's own background show.
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //Initialize bottom sheet components
        LinearLayout layOrderByDate = mBottomSheetDialog.findViewById(R.id.lay_order_by_date);
        LinearLayout layOrderByTitle = mBottomSheetDialog.findViewById(R.id.lay_order_by_title);
        LinearLayout layOrderByPrice = mBottomSheetDialog.findViewById(R.id.lay_order_by_price);
        LinearLayout layOrderBySlug = mBottomSheetDialog.findViewById(R.id.lay_order_by_slug);
        LinearLayout layOrderByPopularity = mBottomSheetDialog.findViewById(R.id.lay_order_by_popularity);
        LinearLayout layOrderByRating = mBottomSheetDialog.findViewById(R.id.lay_order_by_rating);

        // Each option restarts the listing from page 1 with its sort field and direction, then
        // closes the sheet. Date and rating sort descending; the rest sort ascending.
        layOrderByDate.setOnClickListener(view -> {
            initializePage("date", "desc");
            mBottomSheetDialog.dismiss();
        });
        layOrderByTitle.setOnClickListener(view -> {
            initializePage("title", "asc");
            mBottomSheetDialog.dismiss();
        });
        layOrderByPrice.setOnClickListener(view -> {
            initializePage("price", "asc");
            mBottomSheetDialog.dismiss();
        });
        layOrderBySlug.setOnClickListener(view -> {
            initializePage("slug", "asc");
            mBottomSheetDialog.dismiss();
        });
        layOrderByPopularity.setOnClickListener(view -> {
            initializePage("popularity", "asc");
            mBottomSheetDialog.dismiss();
        });
        layOrderByRating.setOnClickListener(view -> {
            initializePage("rating", "desc");
            mBottomSheetDialog.dismiss();
        });

        mBottomSheetDialog.show();
    }

    public void onBack(View view) {
        onBackPressed();
    }
}
