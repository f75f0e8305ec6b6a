/*
 * Lists the reviews of the product whose product_id arrives in the launching intent, pages through
 * them on scroll and lets the user post a new review from a bottom sheet. initializePage resets
 * the page to 1, clears the adapter and asks ReviewsViewModel for page 1. The scroll listener asks
 * for further pages while every loaded page was full. postReview opens the form sheet and creates
 * the progress dialog, which is why the post observers check it for null. A successful post closes
 * both dialogs and reloads the list from page 1. A scroll-change listener shrinks or extends the
 * floating button as the user scrolls.
 */
package com.dradatia.views.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.databinding.ActivityReviewsBinding;
import com.dradatia.models.woocommerce.Review;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.viewmodels.ReviewsViewModel;
import com.dradatia.views.adapters.ReviewsAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ReviewsActivity extends AppCompatActivity {

    GridLayoutManager gridLayoutManagerReview;
    ReviewsAdapter reviewsAdapter;
    /**
     * Starts at 0 but initializePage sets it to 1 before any result or scroll can use it.
     */
    int page;
    BottomSheetDialog bottomSheetDialog;
    SharedPreferences sharedPreferences;

    /**
     * Stays null until postReview first opens the sheet; a new dialog replaces it each time the
     * sheet opens.
     */
    ProgressDialog progressDialog;
    ActivityReviewsBinding binding;
    ReviewsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reviews);
        viewModel = new ViewModelProvider(this).get(ReviewsViewModel.class);
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);

        binding.recyclerView.setHasFixedSize(true);
        gridLayoutManagerReview = new GridLayoutManager(getApplicationContext(), 1);
        binding.recyclerView.setLayoutManager(gridLayoutManagerReview);
        reviewsAdapter = new ReviewsAdapter(this);
        binding.recyclerView.setAdapter(reviewsAdapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // only request the next page when every loaded page was full
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page * Config.PER_PAGE == reviewsAdapter.getItemCount()) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // Needs launch extras holding product_id; Bundle.getInt yields 0 when the key
                    // is absent. The pre-increment keeps the field in step with the requested
                    // page.
                    viewModel.getReviews(getIntent().getExtras().getInt("product_id"), ++page);
                }
            }
        });

        viewModel.getReviewsMutableLiveData.observe(this, reviews -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            // As in the first fetch, only an empty page 1 shows the empty state; an empty later
            // page leaves the current list.
            if (page == 1 && reviews.size() == 0) {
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
                reviewsAdapter.notifyList(reviews);
            }
        });

        // A successful post closes the progress dialog and the form sheet, thanks the user and
        // reloads from page 1 so the new review can appear.
        viewModel.postReviewMutableLiveData.observe(this, review -> {

            // the dialogs only exist once the review sheet has been opened
            if (progressDialog != null) {
                progressDialog.dismiss();
                // bottomSheetDialog is assigned in postReview just before progressDialog, so when
                // progressDialog is non-null the sheet exists too.
                bottomSheetDialog.dismiss();
            }

            Toast.makeText(getApplicationContext(), getString(R.string.thank_you_for_your_interest), Toast.LENGTH_SHORT).show();

            initializePage();
        });


        // Fetch failures swap the list for the check-connection layout; SERVER errors show the
        // server message, others the low-connection text.
        viewModel.errorGetReviewsMutableLiveData.observe(this, error -> {
            binding.swipeRefreshLayout.setRefreshing(false);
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


        // A failed post only closes the progress dialog; the form sheet stays open so the user can
        // send again.
        viewModel.errorPostReviewMutableLiveData.observe(this, error -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (error.getError() == EnumError.SERVER) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
        });

        // A second observer on the same fetch-error data; it also runs on every fetch failure,
        // closing the review progress dialog if one exists and showing its own toast.
        viewModel.errorGetReviewsMutableLiveData.observe(this, error -> {
            // the dialog only exists once the review sheet has been opened
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (error.getError() == EnumError.SERVER) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
        });


        binding.layCheckConnection.txtCheck.setOnClickListener(view -> initializePage());

        binding.extendedFloatingActionButton.setOnClickListener(this::postReview);


        // Uses a 12-pixel dead zone: with oldScrollY 100, scrollY 115 exceeds 112 and shrinks the
        // button, scrollY 85 is below 88 and extends it, and smaller moves change nothing.
        binding.recyclerView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            if (scrollY > oldScrollY + 12 && binding.extendedFloatingActionButton.isExtended()) {
                binding.extendedFloatingActionButton.shrink();
            }

            if (scrollY < oldScrollY - 12 && !binding.extendedFloatingActionButton.isExtended()) {
                binding.extendedFloatingActionButton.extend();
            }


            // Returning to the top always restores the extended button, whatever the dead zone
            // decided.
            if (scrollY == 0) {
                binding.extendedFloatingActionButton.extend();
            }

        });


        binding.swipeRefreshLayout.setOnRefreshListener(this::initializePage);
        initializePage();

    }

    /**
     * Resets paging and the adapter, shows only the loading layout and requests page 1 for the
     * product id taken from the intent extras.
     */
    private void initializePage() {
        page = 1;
        reviewsAdapter.clearList();
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        viewModel.getReviews(getIntent().getExtras().getInt("product_id"), page);
    }


    /**
     * Each call builds a new form sheet and a new progress dialog, replacing the fields that the
     * post observers later dismiss.
     */
    private void postReview(View view) {

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_post_review);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.response));
        progressDialog.setTitle(getString(R.string.in_progress));
        progressDialog.setCancelable(true);

        EditText editReview = bottomSheetDialog.findViewById(R.id.edit_review);
        EditText editEmail = bottomSheetDialog.findViewById(R.id.edit_email);
        EditText editUserName = bottomSheetDialog.findViewById(R.id.edit_user_name);
        Button btnSend = bottomSheetDialog.findViewById(R.id.btn_send);
        RatingBar ratingBar = bottomSheetDialog.findViewById(R.id.rating_bar_review);
        // Name and email are prefilled from stored preferences, defaulting to empty text, so the
        // user can send once a review is typed.
        editUserName.setText(sharedPreferences.getString("username", ""));
        editEmail.setText(sharedPreferences.getString("user_email", ""));

        btnSend.setOnClickListener(view1 -> {
            // The warning appears when any of the three fields is empty.
            if (editReview.getText().toString().trim().isEmpty() || editEmail.getText().toString().trim().isEmpty() || editUserName.getText().toString().trim().isEmpty()) {
                Toast.makeText(getApplicationContext(), getString(R.string.this_field_is_required), Toast.LENGTH_SHORT).show();
            } else {
                progressDialog.show();
                Review review = new Review();
                review.setReview(editReview.getText().toString().trim());
                review.setReviewer(editUserName.getText().toString().trim());
                review.setReviewer_email(editEmail.getText().toString().trim());
                review.setProduct_id(getIntent().getExtras().getInt("product_id"));
                // The rating bar's float is cast to int, so the fraction is dropped: 3.5 stars is
                // sent as 3.
                review.setRating((int) ratingBar.getRating());
                viewModel.postReview(review);

            }
        });

        bottomSheetDialog.show();

    }


    public void onBack(View view) {
        onBackPressed();
    }


}
