/*
 * Loads a product's reviews page by page and posts new reviews through the shop API. Each
 * operation publishes its outcome to its own pair of LiveData fields. Every request is an
 * asynchronous Retrofit call whose callback sets either the data field or an Errors value: SERVER
 * for a non-success HTTP status, NETWORK for a call that got no answer. Reading and posting share
 * no state, so a failed post leaves the review list field untouched.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.woocommerce.Review;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Config;
import com.dradatia.utils.Util;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewsViewModel extends ViewModel {
    /**
     * Holds only the page received last, not all pages so far; each setValue replaces the previous
     * list, so joining pages is up to the observer.
     */
    public MutableLiveData<List<Review>> getReviewsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetReviewsMutableLiveData = new MutableLiveData<>();

    /**
     * Receives the review as the server returns it after creating it.
     */
    public MutableLiveData<Review> postReviewMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorPostReviewMutableLiveData = new MutableLiveData<>();

    public ReviewsViewModel() {

    }

    /**
     * page selects which slice of Config.PER_PAGE reviews comes back. For example, page 2 holds
     * the reviews that follow the first Config.PER_PAGE.
     */
    public void getReviews(int productId, int page) {
        ApiWoocommerce.getInstance().getReviews(productId, page, Config.PER_PAGE).enqueue(new Callback<List<Review>>() {
            @Override
            public void onResponse(@NonNull Call<List<Review>> call, @NonNull Response<List<Review>> response) {
                if (response.isSuccessful()) {
                    getReviewsMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorGetReviewsMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Review>> call, @NonNull Throwable t) {
                errorGetReviewsMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * The review is sent as the request body unchanged; this method adds no checks of its own.
     */
    public void postReview(Review review) {
        ApiWoocommerce.getInstance().postReview(review).enqueue(new Callback<Review>() {
            @Override
            public void onResponse(@NonNull Call<Review> call, @NonNull Response<Review> response) {
                if (response.isSuccessful()) {
                    postReviewMutableLiveData.setValue(response.body());
                } else {
                    try {
                        // The server's message is extracted from the error body; if reading it
                        // throws IOException, the error field stays as it was.
                        errorPostReviewMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Review> call, @NonNull Throwable t) {
                errorPostReviewMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
