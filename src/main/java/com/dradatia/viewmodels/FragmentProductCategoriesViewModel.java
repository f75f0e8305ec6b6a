/*
 * Loads one page of product categories from ApiWoocommerce for the categories screen and publishes
 * it through LiveData, with failures sent to a separate error LiveData. A success replaces the
 * previous page. An error status produces SERVER Errors with the server's message, and a failed
 * call produces NETWORK Errors.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.woocommerce.Category;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentProductCategoriesViewModel extends ViewModel {
    public MutableLiveData<List<Category>> getCategoriesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetCategoriesMutableLiveData = new MutableLiveData<>();

    public FragmentProductCategoriesViewModel() {

    }

    /**
     * page selects which page to fetch. Pages are not merged here, so the screen keeps earlier
     * ones itself if it needs them.
     */
    public void getCategories(int page) {
        ApiWoocommerce.getInstance().getCategories(page).enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(@NonNull Call<List<Category>> call, @NonNull Response<List<Category>> response) {
                if (response.isSuccessful()) {
                    getCategoriesMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorGetCategoriesMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        // If the error body cannot be read, only the stack trace is printed and no
                        // error is posted.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Category>> call, @NonNull Throwable t) {
                errorGetCategoriesMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
