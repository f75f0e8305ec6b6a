/*
 * Runs a paged product search against the shop API and publishes each page of results to one
 * LiveData field. A second field receives an Errors value: SERVER when the HTTP status is not a
 * success, NETWORK when the call gets no answer. Each answer replaces the previous value, so
 * observers see only the most recent page.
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

public class SearchViewModel extends ViewModel {
    /**
     * Holds one page at a time; showing more than one page means the observer appends them itself.
     */
    public MutableLiveData<List<Product>> searchProductsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorSearchProductsMutableLiveData = new MutableLiveData<>();

    public SearchViewModel() {

    }

    /**
     * The search text and page number are passed to the API unchanged. Answers to overlapping
     * searches can arrive in any order, and the last one to arrive is what observers see.
     */
    public void searchProducts(String search, int page) {
        ApiWoocommerce.getInstance().searchProducts(search, page).enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(@NonNull Call<List<Product>> call, @NonNull Response<List<Product>> response) {
                if (response.isSuccessful()) {
                    searchProductsMutableLiveData.setValue(response.body());
                } else {
                    try {
                        // The message comes from the error body via Util.getMessageError; an
                        // IOException while reading it leaves both fields unchanged.
                        errorSearchProductsMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Product>> call, @NonNull Throwable t) {
                errorSearchProductsMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
