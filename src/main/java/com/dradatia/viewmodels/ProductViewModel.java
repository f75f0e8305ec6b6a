/*
 * Loads everything a product screen shows from the shop API: the product itself by id or by slug,
 * its variations, a short preview of its reviews and its related products. Each loader enqueues an
 * asynchronous Retrofit call on the shared ApiWoocommerce instance and routes the outcome into
 * public LiveData fields. Every loader except the variations one has a second field that receives
 * an Errors value: SERVER when the HTTP answer is not a success, NETWORK when the call gets no
 * answer. Both product loaders write to the same product and error fields, so an observer cannot
 * tell which one answered. Loaders are independent, and a later answer overwrites an earlier
 * value.
 */
package com.dradatia.viewmodels;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.Review;
import com.dradatia.models.woocommerce.Variation;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductViewModel extends ViewModel {
    /**
     * Shared by getProduct and getProductBySlug; it holds the last product that either of them
     * received.
     */
    public MutableLiveData<Product> productMutableLiveData = new MutableLiveData<>();
    /**
     * Error field for both product loaders; getProductBySlug also places the slug itself here when
     * no product matches it.
     */
    public MutableLiveData<Errors> productErrorMutableLiveData = new MutableLiveData<>();

    /**
     * Set only on a successful answer; a variations request that does not succeed changes neither
     * this field nor any error field.
     */
    public MutableLiveData<List<Variation>> variationsMutableLiveData = new MutableLiveData<>();

    /**
     * Filled by getReviews with a single page of at most three reviews.
     */
    public MutableLiveData<List<Review>> getReviewsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetReviewsMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Product>> relatedProductsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> relatedProductsErrorMutableLiveData = new MutableLiveData<>();

    public ProductViewModel() {

    }

    /**
     * Requests one product by id. On success the body goes to productMutableLiveData; otherwise a
     * SERVER error carries the message that Util.getMessageError extracts from the error body
     * text.
     */
    public void getProduct(int productId) {
        ApiWoocommerce.getInstance().getProduct(productId).enqueue(new Callback<Product>() {
            @Override
            public void onResponse(@NonNull Call<Product> call, @NonNull Response<Product> response) {
                if (response.isSuccessful()) {
                    // setValue rather than postValue works here because Retrofit on Android runs
                    // enqueue callbacks on the main thread.
                    productMutableLiveData.setValue(response.body());
                } else {
                    try {
                        // The error body is read once as a string; if that read throws
                        // IOException, the trace is printed and neither LiveData field changes.
                        productErrorMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Product> call, @NonNull Throwable t) {
                // A call that got no HTTP answer, for example with no connection, becomes a
                // NETWORK error carrying the throwable's localized message.
                productErrorMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * The slug lookup answers a list rather than one product, and only its first element is
     * published.
     */
    public void getProductBySlug(String slug) {
        ApiWoocommerce.getInstance().getProductBySlug(slug).enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(@NonNull Call<List<Product>> call, @NonNull Response<List<Product>> response) {
                // A success with two matches publishes only the first; a success with zero matches
                // reaches the observer as an error, never as an empty product.
                if (response.isSuccessful()) {
                    // An empty list means no published product has this slug
                    if (response.body().size() == 0)
                        productErrorMutableLiveData.setValue(new Errors(EnumError.SERVER, slug));
                    else
                        productMutableLiveData.setValue(response.body().get(0));
                } else {
                    try {
                        productErrorMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Product>> call, @NonNull Throwable t) {
                productErrorMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Asks for up to perPage variations of the product in one page.
     */
    public void getVariations(int productId, int perPage) {
        ApiWoocommerce.getInstance().getVariations(productId, perPage).enqueue(new Callback<List<Variation>>() {
            @Override
            public void onResponse(@NonNull Call<List<Variation>> call, @NonNull Response<List<Variation>> response) {
                if (response.isSuccessful()) {
                    variationsMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Variation>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Always asks for page 1 with a page size of 3, so at most three reviews come back;
     * ReviewsViewModel pages through them with Config.PER_PAGE instead.
     */
    public void getReviews(int productId) {
        ApiWoocommerce.getInstance().getReviews(productId, 1, 3).enqueue(new Callback<List<Review>>() {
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
     * Fetches all the listed products in a single request.
     */
    public void getRelatedProducts(List<Integer> relatedIds) {
        // Without related ids an empty include would list every product
        if (relatedIds == null || relatedIds.size() == 0) {
            // The empty list is published synchronously and no request is made; because this path
            // calls setValue directly, the method has to be called on the main thread.
            relatedProductsMutableLiveData.setValue(new ArrayList<>());
            return;
        }
        // The ids are joined with commas for the include filter, and the page size equals the id
        // count. For example, [12, 40, 7] becomes "12,40,7" with a page size of 3, so every
        // requested product fits into the one page.
        ApiWoocommerce.getInstance().getIncludedProducts(TextUtils.join(",", relatedIds), relatedIds.size()).enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(@NonNull Call<List<Product>> call, @NonNull Response<List<Product>> response) {
                if (response.isSuccessful()) {
                    relatedProductsMutableLiveData.setValue(response.body());
                } else {
                    try {
                        relatedProductsErrorMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Product>> call, @NonNull Throwable t) {
                relatedProductsErrorMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
