/*
 * Lists the affiliate's payments in pages, with pull-to-refresh, a retry link and loading, empty
 * and connection-error layouts. initializePage starts over at page 1 with a cleared adapter. The
 * scroll listener asks for page + 1 whenever scrolling stops and the item count equals page times
 * Config.PER_PAGE. Both kinds of request are Auth objects built from the uid and customer id in
 * shared preferences and sent through PaymentsViewModel.getPayments, and two observers on its
 * LiveData fields update the layouts.
 */
package com.dradatia.views.ui.affiliate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.databinding.ActivityPaymentsBinding;
import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.viewmodels.PaymentsViewModel;
import com.dradatia.views.adapters.PaymentsAdapter;

public class PaymentsActivity extends AppCompatActivity {
    ActivityPaymentsBinding binding;
    GridLayoutManager gridLayoutManager;
    /**
     * Highest page requested so far. The scroll listener increments it when it sends a request,
     * before any response comes back.
     */
    int page;
    PaymentsViewModel viewModel;
    PaymentsAdapter paymentsAdapter;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payments);
        viewModel = new ViewModelProvider(this).get(PaymentsViewModel.class);
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        binding.recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        paymentsAdapter = new PaymentsAdapter(this);
        binding.recyclerView.setAdapter(paymentsAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example with page size N: with page 1 and N rows the counts match, so page 2 is
                // requested. page is then 2 while the count is still N, so further idle events
                // send nothing until more rows arrive. A short page leaves the counts unequal
                // until a refresh.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // a full last page means more items may follow
                    if (page * Config.PER_PAGE == paymentsAdapter.getItemCount()){
                        binding.progressBar.setVisibility(View.VISIBLE);
                        Auth auth = new Auth();
                        // An absent uid is sent as an empty string and an absent customer id as 0.
                        auth.setUid(sharedPreferences.getString("uui", ""));
                        auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
                        auth.setPage(++page);
                        auth.setPer_page(Config.PER_PAGE);
                        viewModel.getPayments(auth);
                    }
                }
            }
        });
        viewModel.getPaymentsMutableLiveData.observe(this, payments -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
            // A first page with no payments shows the empty state. An empty later page falls
            // through to the list branch and is handed to the adapter like any other page.
            if (page == 1 && payments.size() == 0){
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
                paymentsAdapter.notifyList(payments);
            }
        });
        // Errors hide the list and show the connection layout no matter which page failed. The
        // toast uses the server's message for SERVER errors and the low-connection string
        // otherwise.
        viewModel.errorPaymentsMutableLiveData.observe(this, errors -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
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
        binding.layCheckConnection.txtCheck.setOnClickListener(v -> initializePage());
        // Pull-to-refresh and the retry link share initializePage. It clears the adapter and
        // resets page, so the full-page check starts again from zero items.
        binding.swipeRefreshLayout.setOnRefreshListener(this::initializePage);
        initializePage();
    }

    public void initializePage(){
        page = 1;
        paymentsAdapter.clearList();
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        Auth auth = new Auth();
        auth.setUid(sharedPreferences.getString("uui", ""));
        auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
        auth.setPage(page);
        auth.setPer_page(Config.PER_PAGE);
        viewModel.getPayments(auth);
    }

    public void onBack(View view) {
        onBackPressed();
    }
}
