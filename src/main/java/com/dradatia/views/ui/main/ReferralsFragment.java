/*
 * Lists the affiliate's referrals filtered by order status across seven tabs, with
 * swipe-to-refresh and paging on scroll. Each fetch sends an Auth to a fragment-scoped view model.
 * The Auth carries the stored "uui" and "customer_id", the page, PER_PAGE and the current filter,
 * and the view model's list or error result drives the visible layout. initializePage is the
 * single reset point: it stores the filter in fields that later page fetches, refresh and retry
 * reuse, sets page to 1 and clears the list.
 */
package com.dradatia.views.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradatia.R;
import com.dradatia.databinding.FragmentReferralsBinding;
import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.viewmodels.ReferralsViewModel;
import com.dradatia.views.adapters.ReferralsAdapter;
import com.google.android.material.tabs.TabLayout;

public class ReferralsFragment extends Fragment {

    FragmentReferralsBinding binding;
    SharedPreferences sharedPreferences;
    GridLayoutManager gridLayoutManager;
    ReferralsAdapter referralsAdapter;
    ReferralsViewModel viewModel;
    int page = 1;
    /**
     * The defaults match the first tab, so the first load shows tab 0's content.
     */
    String order_status = "wc-on-hold";
    /**
     * Boxed so it can be null when filtering by order status alone.
     */
    Integer referral_status = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentReferralsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        sharedPreferences = getActivity().getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);

        viewModel = new ViewModelProvider(this).get(ReferralsViewModel.class);

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.on_hold)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.processing)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.awaiting_shipping)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.dispatched)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.completed)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.paid)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.cancelled)));

        // Positions in the switch must follow the order the tabs were added above; changing one
        // without the other sends the wrong filter.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        initializePage("wc-on-hold", null);
                        break;
                    case 1:
                        initializePage("wc-processing", null);
                        break;
                    case 2:
                        initializePage("wc-awaiting-shipping", null);
                        break;
                    case 3:
                        initializePage("wc-dispatched", null);
                        break;
                    case 4:
                        initializePage("wc-completed", null);
                        break;
                    case 5:
                        // The paid tab filters by referral_status 2 and sends no order status,
                        // unlike every other tab.
                        initializePage(null, 2);
                        break;
                    case 6:
                        initializePage("wc-cancelled", null);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        referralsAdapter = new ReferralsAdapter(getActivity());
        binding.recyclerView.setAdapter(referralsAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    // Same full-page test as the categories list: with page 3 and a PER_PAGE of
                    // 10, 30 loaded rows request page 4, while 25 mean no more pages.
                    if (page * Config.PER_PAGE == referralsAdapter.getItemCount()) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        Auth auth = new Auth();
                        auth.setUid(sharedPreferences.getString("uui", ""));
                        auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
                        // The increment happens while building the request, so page matches what
                        // was asked for.
                        auth.setPage(++page);
                        auth.setPer_page(Config.PER_PAGE);
                        auth.setOrder_status(order_status);
                        // Reuses the filter stored by initializePage, so later pages stay within
                        // the selected tab.
                        auth.setReferral_status(referral_status);
                        viewModel.getReferrals(auth);
                    }
                }
            }
        });

        // The observers follow this fragment's view. A new view gets the last page again, and a
        // first page replaces what the list holds.
        viewModel.getReferralsMutableLiveData.observe(getViewLifecycleOwner(), referrals -> {
            // Both the pull-to-refresh spinner and the bottom progress bar stop, whatever the
            // result.
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
            // Only an empty first page counts as having no referrals; the empty state then
            // replaces the whole swipe layout.
            if (page == 1 && referrals.size() == 0) {
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.VISIBLE);
                binding.swipeRefreshLayout.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                if (page == 1)
                    referralsAdapter.clearList();
                referralsAdapter.notifyList(referrals);
            }
        });

        viewModel.errorGetReferralsMutableLiveData.observe(getViewLifecycleOwner(), errors -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
            binding.layEmptyState.getRoot().setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            if (errors.getError() == EnumError.SERVER){
                Toast.makeText(getActivity(), errors.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the current tab's filter and starts again from page 1.
                initializePage(order_status, referral_status);
            }
        });

        binding.layCheckConnection.txtCheck.setOnClickListener(view -> initializePage(order_status, referral_status));

        initializePage(order_status, referral_status);

        return root;
    }

    private void initializePage(String order_status, Integer referral_status) {
        page = 1;
        // The this. prefix is needed because the parameters shadow the fields; without it the
        // filter would not carry over to paging and refresh.
        this.order_status = order_status;
        this.referral_status = referral_status;
        // Cleared up front so rows from the previous tab never mix with the new filter's first
        // page.
        referralsAdapter.clearList();
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        Auth auth = new Auth();
        auth.setUid(sharedPreferences.getString("uui", ""));
        auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
        auth.setPage(page);
        auth.setPer_page(Config.PER_PAGE);
        auth.setOrder_status(order_status);
        auth.setReferral_status(referral_status);
        viewModel.getReferrals(auth);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree; the observers are tied to the view lifecycle, which ends before
        // this runs, so they never see the null binding.
        binding = null;
    }
}
