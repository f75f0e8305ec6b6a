/*
 * Builds a home screen of banners, categories, on-sale, trending and latest products plus a wallet
 * panel, all fed by a view model kept by the host activity. onCreateView sets up the lists and
 * click handlers, subscribes to the view model's live data, then calls initializePage, which
 * resets page counters and lists and requests every section. The category and latest-product lists
 * load further pages on scroll for as long as each page came back full. Each section's failure
 * sets a flag, and the content is swapped for a retry panel only once banners, categories,
 * trending and latest have all failed. Banners advance on a Timer that the banner list's scroll
 * states start and stop, and onResume refreshes the wallet figures when a session is stored.
 */
package com.dradatia.views.ui.main;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dradatia.R;
import com.dradatia.databinding.FragmentHomeBinding;
import com.dradatia.models.Auth;
import com.dradatia.utils.Config;
import com.dradatia.utils.ListManagement;
import com.dradatia.viewmodels.FragmentHomeViewFactoryModel;
import com.dradatia.viewmodels.FragmentHomeViewModel;
import com.dradatia.views.adapters.BannersAdapter;
import com.dradatia.views.adapters.CategoriesAdapter;
import com.dradatia.views.adapters.ProductsAdapter;
import com.dradatia.views.ui.TrendingProductsActivity;
import com.dradatia.views.ui.WishlistActivity;

import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment {


    FragmentHomeViewModel viewModel;
    FragmentHomeBinding binding;
    LinearLayoutManager linearLayoutManagerBanner, linearLayoutManagerCategoryScroll, linearLayoutManagerOnSaleProducts;
    StaggeredGridLayoutManager linearLayoutManagerTrendingProducts, gridLayoutManagerLatestProducts;
    ListManagement listManagement;
    CategoriesAdapter categoriesAdapter;
    BannersAdapter bannersAdapter;
    ProductsAdapter onSaleProductsAdapter, trendingProductsAdapter, latestProductsAdapter;
    /**
     * Last page of latest products requested. The scroll listener raises it, a failure lowers it
     * again, and initializePage sets it back to 1.
     */
    int page = 1;
    /**
     * Last category page requested; 1 tells the category observer to clear the list before adding.
     */
    int pageCategoryHorizontal = 1;
    SnapHelper snapHelper;
    TimerTask timerTask;
    Timer timer;
    /**
     * Index of the banner shown last. The timer tick advances it, and scroll stops and timer stops
     * read it back from the list.
     */
    int positionBanner;
    /**
     * Set by a section's error observer and cleared by that section's next result.
     * checkNoDataGetIt acts only when all four are set at once, so one working section keeps the
     * content visible.
     */
    boolean errorBanners = false,
            errorCategories = false,
            errorTrendingProducts = false,
            errorLatestProducts = false,
            has_payment_request;
    ProgressDialog progressDialog;
    Dialog dialogRequestPayment;
    double rtw_user_wallet;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        listManagement = new ListManagement(getActivity());

        FragmentHomeViewFactoryModel viewModelFactory = new FragmentHomeViewFactoryModel(listManagement);
        // Scoping to the activity keeps the view model and its last values across view recreation.
        // The factory is only used when no such view model exists yet.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(FragmentHomeViewModel.class);

        sharedPreferences = getActivity().getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerViewBanners);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.response));
        progressDialog.setTitle(getString(R.string.in_progress));
        progressDialog.setCancelable(true);

        linearLayoutManagerBanner = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewBanners.setLayoutManager(linearLayoutManagerBanner);
        // Only banners declare fixed size; the other lists keep it false.
        binding.recyclerViewBanners.setHasFixedSize(true);
        bannersAdapter = new BannersAdapter(getActivity());
        binding.recyclerViewBanners.setAdapter(bannersAdapter);

        linearLayoutManagerCategoryScroll = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewCategories.setLayoutManager(linearLayoutManagerCategoryScroll);
        binding.recyclerViewCategories.setHasFixedSize(false);
        categoriesAdapter = new CategoriesAdapter(getActivity(), R.layout.row_category_scroll);
        binding.recyclerViewCategories.setAdapter(categoriesAdapter);

        linearLayoutManagerOnSaleProducts = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewOnSale.setLayoutManager(linearLayoutManagerOnSaleProducts);
        binding.recyclerViewOnSale.setHasFixedSize(false);
        onSaleProductsAdapter = new ProductsAdapter(getActivity(), R.layout.row_product_scroll);
        binding.recyclerViewOnSale.setAdapter(onSaleProductsAdapter);

        // One span laid out horizontally makes trending a single scrolling row.
        linearLayoutManagerTrendingProducts = new StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL);
        binding.recyclerViewTrendingProducts.setLayoutManager(linearLayoutManagerTrendingProducts);
        binding.recyclerViewTrendingProducts.setHasFixedSize(false);
        trendingProductsAdapter = new ProductsAdapter(getActivity(), R.layout.row_product_scroll);
        binding.recyclerViewTrendingProducts.setAdapter(trendingProductsAdapter);

        // Two vertical columns give the latest products their grid.
        gridLayoutManagerLatestProducts = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        binding.recyclerViewLatestProducts.setLayoutManager(gridLayoutManagerLatestProducts);
        binding.recyclerViewLatestProducts.setHasFixedSize(false);
        latestProductsAdapter = new ProductsAdapter(getActivity(), R.layout.row_product_grid);
        binding.recyclerViewLatestProducts.setAdapter(latestProductsAdapter);

        binding.recyclerViewCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // When the last category is fully visible and every page so far came back full at
                // 25, the next page is requested and the counter advances. The count stays behind
                // the counter until that page comes, so it is asked only once.
                if (linearLayoutManagerCategoryScroll.findLastCompletelyVisibleItemPosition() == categoriesAdapter.getItemCount() - 1
                        && pageCategoryHorizontal * Config.PER_PAGE == categoriesAdapter.getItemCount()) {
                    viewModel.getCategoryScroll(pageCategoryHorizontal + 1);
                    pageCategoryHorizontal++;
                }
            }
        });

        binding.recyclerViewLatestProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads only when scrolling has stopped and the adapter holds exactly page ×
                // PER_PAGE items. With page 2 and 2 × PER_PAGE items, the bar shows and page 3 is
                // requested. A short or empty page breaks the equality, and paging stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page * Config.PER_PAGE == latestProductsAdapter.getItemCount()) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // Raising page before the request lets the observer see page > 1 and add to
                    // the list instead of clearing it.
                    page++;
                    viewModel.getLatestProducts(page);
                }
            }
        });

        binding.layWalletDetails.imgRefresh.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), MainActivity.class));
        });

        // The observers here follow the fragment view, so they go with it; a new view gets each
        // value again, and a first page replaces what its list holds.
        viewModel.getAffiliateMutableLiveData.observe(getViewLifecycleOwner(), affiliate -> {

            // Stored in fields together with rtw_user_wallet below; nothing else in this view uses
            // them.
            has_payment_request = affiliate.isHas_payment_request();

            // Each figure counts up from 0 to its whole-number value and then shows the currency
            // symbol.
            setAnimation(binding.layWalletDetails.txtApprovedCommission,
                    affiliate.getApproved_commission(), getString(R.string.currency_symbol));
            setAnimation(binding.layWalletDetails.txtPendingCommission,
                    affiliate.getPending_commission(), getString(R.string.currency_symbol));
            setAnimation(binding.layWalletDetails.txtTotalCommission,
                    affiliate.getPaid_commission(), getString(R.string.currency_symbol));

            rtw_user_wallet = affiliate.getApproved_commission();
        });

        viewModel.getBannersMutableLiveData.observe(getViewLifecycleOwner(), banners -> {
            errorBanners = false;

            // No banners hides both the placeholder and the list; otherwise the placeholder gives
            // way to the filled list.
            if (banners.size() == 0) {
                binding.shimmerFrameLayoutBanner.setVisibility(View.GONE);
                binding.recyclerViewBanners.setVisibility(View.GONE);
            } else {

                binding.shimmerFrameLayoutBanner.setVisibility(View.GONE);
                binding.recyclerViewBanners.setVisibility(View.VISIBLE);

                bannersAdapter.notifyList(banners);

                // The 2 px smooth scroll ends in an idle state. The listener added next turns that
                // into the first positionBanner read and timer start.
                binding.recyclerViewBanners.smoothScrollBy(2, 0);
                binding.recyclerViewBanners.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // A drag stops the timer so it does not fight the user. When scrolling
                        // settles, the position is read back and the timer starts again;
                        // runAutoScrollBanner ignores the call while a timer is still running.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            stopAutoScrollBanner();
                        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                            positionBanner = linearLayoutManagerBanner.findFirstCompletelyVisibleItemPosition();
                            runAutoScrollBanner();
                        }
                    }
                });
            }
        });

        viewModel.getCategoryScrollMutableLiveData.observe(getViewLifecycleOwner(), categories -> {
            errorCategories = false;

            // A list of exactly one category hides the row; any other size shows it.
            if (categories.size() == 1) {
                binding.shimmerFrameLayoutCategories.setVisibility(View.GONE);
                binding.recyclerViewCategories.setVisibility(View.GONE);
            } else {
                binding.shimmerFrameLayoutCategories.setVisibility(View.GONE);
                binding.recyclerViewCategories.setVisibility(View.VISIBLE);

                // A page-1 result clears the list first. That way a value delivered again to a new
                // view does not duplicate what initializePage already cleared.
                if (pageCategoryHorizontal == 1)
                    categoriesAdapter.clearList();
                categoriesAdapter.notifyList(categories);
            }
        });

        viewModel.wishlistMutableLiveData.observe(getViewLifecycleOwner(), products -> {

            // An empty on-sale list hides the whole section, its heading included. This section
            // sets no error flag, so it plays no part in checkNoDataGetIt.
            if (products.size() == 0) {
                binding.shimmerFrameLayoutOnSale.setVisibility(View.GONE);
                binding.recyclerViewOnSale.setVisibility(View.GONE);
                binding.layOnSale.setVisibility(View.GONE);
            } else {
                binding.shimmerFrameLayoutOnSale.setVisibility(View.GONE);
                binding.recyclerViewOnSale.setVisibility(View.VISIBLE);
                binding.layOnSale.setVisibility(View.VISIBLE);
                onSaleProductsAdapter.notifyList(products);
            }
        });

        viewModel.getTrendingProductsMutableLiveData.observe(getViewLifecycleOwner(), products -> {
            errorTrendingProducts = false;
            if (products.size() == 0) {
                binding.shimmerFrameLayoutTrendingProducts.setVisibility(View.GONE);
                binding.recyclerViewTrendingProducts.setVisibility(View.GONE);
                binding.layTrendingProducts.setVisibility(View.GONE);
            } else {
                binding.shimmerFrameLayoutTrendingProducts.setVisibility(View.GONE);
                binding.recyclerViewTrendingProducts.setVisibility(View.VISIBLE);

                // Trending has no paging, so every result replaces the list outright.
                trendingProductsAdapter.clearList();
                trendingProductsAdapter.notifyList(products);
            }
        });

        viewModel.getLatestProductsMutableLiveData.observe(getViewLifecycleOwner(), products -> {
            errorLatestProducts = false;

            // Only an empty first page hides the section. An empty later page just hides the
            // progress bar and adds nothing, which also ends paging.
            if (page == 1 && products.size() == 0) {
                binding.shimmerFrameLayoutLatestProducts.setVisibility(View.GONE);
                binding.latestProducts.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.shimmerFrameLayoutLatestProducts.setVisibility(View.GONE);
                binding.latestProducts.setVisibility(View.VISIBLE);

                if (page == 1)
                    latestProductsAdapter.clearList();
                latestProductsAdapter.notifyList(products);
            }
        });

        viewModel.errorGetBannersMutableLiveData.observe(getViewLifecycleOwner(), errors -> {
            errorBanners = true;
            checkNoDataGetIt();
        });

        viewModel.errorGetCategoryScrollMutableLiveData.observe(getViewLifecycleOwner(), errors -> {
            errorCategories = true;
            checkNoDataGetIt();
        });

        viewModel.errorGetTrendingProductsMutableLiveData.observe(getViewLifecycleOwner(), errors -> {
            errorTrendingProducts = true;
            checkNoDataGetIt();
        });

        viewModel.errorGetLatestProductsMutableLiveData.observe(getViewLifecycleOwner(), errors -> {
            errorLatestProducts = true;
            checkNoDataGetIt();
            // The failed page is asked again on the next scroll
            binding.progressBar.setVisibility(View.GONE);
            if (page > 1)
                page--;

            Toast.makeText(getActivity(), getString(R.string.low_connection), Toast.LENGTH_SHORT).show();
        });

        viewModel.errorPostPaymentMutableLiveData.observe(getViewLifecycleOwner(), errors -> {
            // Dismisses the progress dialog, if shown, before the retry message appears.
            progressDialog.dismiss();

            Toast.makeText(getActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        });


        binding.txtMoreTrendingProducts.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), TrendingProductsActivity.class));
        });

        binding.txtMoreOnSale.setOnClickListener(view -> {

            startActivity(new Intent(getActivity(), WishlistActivity.class));
        });

        binding.layWalletDetails.layTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String url = sharedPreferences.getString("shop_telegram", "");
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getString(R.string.url_invalid), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });


        binding.layWalletDetails.layWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number without separators plus "@s.whatsapp.net" forms the jid extra. Any
                // exception, including the app not being installed, shows the application-not-found
                // message.
                String waNumber = PhoneNumberUtils.stripSeparators(sharedPreferences.getString("shop_whatsapp", ""));
                try {
                    Intent sendIntent = new Intent("android.intent.action.MAIN");
                    sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    // The MAIN action given to the constructor is overwritten here. The intent is
                    // sent as ACTION_SEND, aimed at the messaging app by both component and
                    // package.
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "");
                    sendIntent.putExtra("jid", waNumber + "@s.whatsapp.net");
                    sendIntent.setPackage("com.whatsapp");

                    startActivity(sendIntent);

                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //region Wallet

        binding.layWalletDetails.txtCustomerName.setText(getString(R.string.coucou) + '\f' + sharedPreferences.getString("full_name", ""));
        // Shows the stored customer id after "@ID", or 0 when none is stored. The copy handler
        // below puts the same string on the clipboard.
        binding.layWalletDetails.txtId.setText("@ID" + sharedPreferences.getInt("customer_id", 0));

        binding.layWalletDetails.layCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText(getString(R.string.app_name), "@ID" + sharedPreferences.getInt("customer_id", 0));
                myClipboard.setPrimaryClip(myClip);

                Toast.makeText(getActivity(), getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
            }
        });

        //endregion

        binding.layCheckConnection.getRoot().setOnClickListener(view -> {
            binding.coordinatorLayout.setVisibility(View.VISIBLE);
            binding.layCheckConnection.getRoot().setVisibility(View.GONE);
            // The retry panel shows content again and reloads every section. The error flags stay
            // set until each section's next result clears it.
            initializePage();
        });


        // Runs after all observers are attached, so the first results find them in place.
        initializePage();

        return root;
    }

    private void checkNoDataGetIt() {
        // Example: banners, categories and trending fail but latest succeeds, so
        // errorLatestProducts is false and the content stays. Only when the fourth failure arrives
        // are the content hidden and the retry panel shown.
        if (errorBanners && errorCategories && errorTrendingProducts && errorLatestProducts) {
            binding.coordinatorLayout.setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void initializePage() {

        // The counters go back to 1 before the requests, so the observers treat the results as
        // first pages and clear before adding. Lists are cleared here too, so a reload starts
        // empty.
        pageCategoryHorizontal = 1;
        page = 1;
        categoriesAdapter.clearList();
        onSaleProductsAdapter.clearList();
        trendingProductsAdapter.clearList();
        latestProductsAdapter.clearList();
        viewModel.getBanners();
        viewModel.getCategoryScroll(pageCategoryHorizontal);
        viewModel.getWishlist();
        viewModel.getTrendingProducts();
        viewModel.getLatestProducts(page);
    }

    private void stopAutoScrollBanner() {
        // Acts only while a timer runs. Nulling both fields is what lets runAutoScrollBanner
        // create a new one. Saving the first fully visible index makes the next timer continue
        // from the banner on screen.
        if (timer != null && timerTask != null) {
            timerTask.cancel();
            timer.cancel();
            timer = null;
            timerTask = null;
            positionBanner = linearLayoutManagerBanner.findFirstCompletelyVisibleItemPosition();
        }
    }

    private void runAutoScrollBanner() {

        // The null checks on timer and timerTask keep a second Timer from starting while one is
        // active. This matters because every idle scroll state calls this method.
        if (binding.recyclerViewBanners != null && timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            // With 3 banners, position 2 wraps to 0 while 0 moves to 1. If no
                            // banner was fully visible, the index is -1 and steps to 0.
                            // positionBanner is not reset on the wrap; the idle callback reads it
                            // back once the scroll ends.
                            if (positionBanner == bannersAdapter.getItemCount() - 1) {
                                binding.recyclerViewBanners.smoothScrollToPosition(0);
                            } else {
                                positionBanner++;
                                binding.recyclerViewBanners.smoothScrollToPosition(positionBanner);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            viewModel.getBanners();
                        }
                    });
                }
            };

            // First move after 2000 ms, then one every 3500 ms; the Timer's thread hands each move
            // to the main thread, which owns the list and positionBanner.
            timer.schedule(timerTask,2000,3500);
        }
    }

    public void setAnimation(TextView valueToSetAnimation, double valuePlace, String symbol) {
        ValueAnimator animator = new ValueAnimator();
        // The cast drops the fraction, so 12.75 counts from 0 up to 12 over 1000 ms. Each update
        // writes the animated value with the symbol after it.
        animator.setObjectValues(0, (int) valuePlace);
        animator.addUpdateListener(animation -> valueToSetAnimation.setText(animation.getAnimatedValue() + symbol));
        animator.setDuration(1000);
        animator.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner timer stops and the binding is dropped with the view. Callbacks that run
        // afterwards see null.
        stopAutoScrollBanner();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches wallet figures on each return to the screen, and only while a session flag is
        // stored. The Auth carries the stored uid and customer id, which default to an empty
        // string and 0. The affiliate observer then sets the wallet figures.
        if (sharedPreferences.getBoolean("SESSION", false)) {
            Auth auth = new Auth();
            auth.setUid(sharedPreferences.getString("uui", ""));
            auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
            viewModel.getAffiliate(auth);
        }
    }
}
