/*
 * Loads a category's child categories and a page of its products from ApiWoocommerce and publishes
 * each result through LiveData. Calls run asynchronously, and each result replaces the previous
 * value, so observers see one page at a time. setValue works here because Retrofit delivers
 * enqueue callbacks on the Android main thread.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.woocommerce.Category;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryProductsViewModel extends ViewModel {
    /**
     * Set only when the child-category request succeeds. Each success overwrites the earlier page.
     */
    public MutableLiveData<List<Category>> categoryMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Product>> productMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> productErrorMutableLiveData = new MutableLiveData<>();

    public CategoryProductsViewModel() {

    }

    /**
     * parent is the id of the category whose children are listed, and page selects which page. An
     * error status or a network failure posts nothing and leaves the last value in place.
     */
    public void getChildCategories(int parent, int page) {
        ApiWoocommerce.getInstance().getChildCategories(parent, page).enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(@NonNull Call<List<Category>> call, @NonNull Response<List<Category>> response) {
                if (response.isSuccessful()) {
                    categoryMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Category>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * orderBy and order pass through unchanged as the sort field and direction. A success posts
     * the body. An error status posts SERVER with the message from the error body, and a failed
     * call posts NETWORK with the exception's message.
     */
    public void getProductsByCategory(int category, int page, String orderBy, String order) {
        ApiWoocommerce.getInstance().getProductsByCategory(category, page, orderBy, order).enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(@NonNull Call<List<Product>> call, @NonNull Response<List<Product>> response) {
                if (response.isSuccessful()) {
                    productMutableLiveData.setValue(response.body());
                } else {
                    try {
                        productErrorMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        // If the error body cannot be read, only the stack trace is printed and no
                        // error is posted.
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
}
