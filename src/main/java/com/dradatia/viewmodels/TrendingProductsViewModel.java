/*
 * Loads one page of trending products from the shop API and publishes it to a LiveData field. A
 * second field receives an Errors value: SERVER when the HTTP status is not a success, NETWORK
 * when the call gets no answer. Each answer replaces the previous list rather than adding to it.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendingProductsViewModel extends ViewModel {
    public MutableLiveData<List<Product>> getTrendingProductsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetTrendingProductsMutableLiveData = new MutableLiveData<>();

    public TrendingProductsViewModel() {

    }

    /**
     * Only the page number varies; the rest of the query is left to
     * ApiWoocommerce.getTrendingProducts. Callbacks arrive on the main thread, so setValue is
     * allowed.
     */
    public void getTrendingProducts(int page) {
        ApiWoocommerce.getInstance().getTrendingProducts(page).enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(@NonNull Call<List<Product>> call, @NonNull Response<List<Product>> response) {
                if (response.isSuccessful()) {
                    getTrendingProductsMutableLiveData.setValue(response.body());
                } else {
                    try {
                        // An IOException while reading the error body is printed, and no error
                        // reaches the observer.
                        errorGetTrendingProductsMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Product>> call, @NonNull Throwable t) {
                errorGetTrendingProductsMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
