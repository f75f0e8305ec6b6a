/*
 * Lists the affiliate's notifications page by page in a single-column list, with pull-to-refresh
 * and a retry link. initializePage resets the page counter to 1, clears the adapter and requests
 * the first page. The scroll listener requests the next page when the list comes to rest and the
 * last page was full. Each request carries the uid and affiliate id read from shared preferences,
 * and the two observers on the view model's LiveData fields switch between the loading, empty,
 * connection-error and list layouts.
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
import com.dradatia.databinding.ActivityNotificationsBinding;
import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.viewmodels.NotificationsViewModel;
import com.dradatia.views.adapters.NotificationsAdapter;

public class NotificationsActivity extends AppCompatActivity {
    ActivityNotificationsBinding binding;
    GridLayoutManager gridLayoutManager;
    /**
     * Number of the last page requested. It is raised as soon as a request is sent, before the
     * response arrives, and initializePage sets it back to 1.
     */
    int page;
    NotificationsViewModel viewModel;
    NotificationsAdapter notificationsAdapter;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        binding.recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        notificationsAdapter = new NotificationsAdapter(this);
        binding.recyclerView.setAdapter(notificationsAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example with page size N: after page 2 a full response leaves 2N items, so the
                // check holds and page 3 is requested. Because page rises at once, page times N
                // exceeds the count until new items arrive, so idle events in the meantime send no
                // duplicate request. A page 2 of fewer than N items leaves the count below 2N, so
                // no further page is asked for.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // a full last page means more items may follow
                    if (page * Config.PER_PAGE == notificationsAdapter.getItemCount()){
                        binding.progressBar.setVisibility(View.VISIBLE);
                        Auth auth = new Auth();
                        // Missing preferences fall back to an empty uid and affiliate id 0, and
                        // the request is still sent with them.
                        auth.setUid(sharedPreferences.getString("uui", ""));
                        auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
                        auth.setPage(++page);
                        auth.setPer_page(Config.PER_PAGE);
                        viewModel.getNotifications(auth);
                    }
                }
            }
        });
        viewModel.getNotificationsMutableLiveData.observe(this, notifications -> {
            // Both spinners stop on every response, whether it answers a refresh, the first load
            // or a further page.
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
            // The empty state is used only when the first page is empty. An empty later page takes
            // the list branch, so the list stays visible.
            if (page == 1 && notifications.size() == 0){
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
                notificationsAdapter.notifyList(notifications);
            }
        });
        // Any error, on any page, replaces the whole screen with the connection layout. A SERVER
        // error shows its own message, and any other kind shows the low-connection text.
        viewModel.errorGetNotificationsMutableLiveData.observe(this, errors -> {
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
        // The retry link and pull-to-refresh both restart from page 1 through initializePage.
        binding.layCheckConnection.txtCheck.setOnClickListener(v -> initializePage());
        binding.swipeRefreshLayout.setOnRefreshListener(this::initializePage);
        initializePage();
    }

    public void initializePage(){
        // page must be reset before the request, because the response observer reads it to decide
        // whether an empty result means the empty state.
        page = 1;
        notificationsAdapter.clearList();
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
        viewModel.getNotifications(auth);
    }

    public void onBack(View view) {
        onBackPressed();
    }
}
