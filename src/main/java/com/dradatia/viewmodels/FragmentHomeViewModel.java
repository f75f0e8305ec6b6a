/*
 * Gathers the home screen's data: affiliate info, banners and payment posting through ApiLaravel,
 * and categories plus trending and latest products through ApiWoocommerce. The wishlist comes from
 * local storage. Each remote request runs asynchronously, sets one LiveData on success and sets a
 * paired error LiveData on failure: SERVER Errors for an error status, NETWORK Errors for a failed
 * call. The wishlist is the only synchronous load, read through the ListManagement passed to the
 * constructor. The requests do not depend on one another and may be started in any order.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiLaravel;
import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Affiliate;
import com.dradatia.models.laravel.Payment;
import com.dradatia.models.local.Banner;
import com.dradatia.models.woocommerce.Category;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.ListManagement;
import com.dradatia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHomeViewModel extends ViewModel {
    /**
     * Set only when the affiliate request succeeds. It has no error counterpart.
     */
    public MutableLiveData<Affiliate> getAffiliateMutableLiveData = new MutableLiveData<>();

    /**
     * Holds the banners parsed from the raw response text. It is replaced whole on each successful
     * parse.
     */
    public MutableLiveData<List<Banner>> getBannersMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetBannersMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Category>> getCategoryScrollMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetCategoryScrollMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Product>> wishlistMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Product>> getTrendingProductsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetTrendingProductsMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Product>> getLatestProductsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetLatestProductsMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Payment> postPaymentMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorPostPaymentMutableLiveData = new MutableLiveData<>();
    // MenuFragment reads the payment request's errors under this name
    public MutableLiveData<Errors> errorPostWalletTransactionMutableLiveData = errorPostPaymentMutableLiveData;

    /**
     * Used only by getWishlist to read the saved wishlist.
     */
    ListManagement listManagement;

    /**
     * Because the constructor takes an argument, ViewModelProvider needs a factory to create this
     * ViewModel.
     */
    public FragmentHomeViewModel(ListManagement listManagement) {
        this.listManagement = listManagement;
    }

    /**
     * auth identifies the signed-in user. Only a successful response publishes the result; an
     * error status or failed call posts nothing.
     */
    public void getAffiliate(Auth auth) {
        ApiLaravel.getInstance().getAffiliate(auth).enqueue(new Callback<Affiliate>() {
            @Override
            public void onResponse(@NonNull Call<Affiliate> call, @NonNull Response<Affiliate> response) {
                if (response.isSuccessful()) {
                    getAffiliateMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Affiliate> call, @NonNull Throwable t) {

            }
        });
    }

    public void getBanners() {
        // The body arrives as a plain string and is parsed here into a list of Banner with Gson.
        // The TypeToken keeps the List<Banner> generic type that a plain class literal would lose.
        ApiLaravel.getInstance().getBanners().enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        getBannersMutableLiveData.setValue(new Gson().fromJson(response.body(), new TypeToken<List<Banner>>() {
                        }.getType()));
                    } catch (JsonSyntaxException e) {
                        // A success status whose body is not a banner list is reported as a server
                        // error, using the message Util.getMessageError takes from that same body.
                        errorGetBannersMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.body())));
                    }
                } else {
                    try {
                        // string() consumes the error body, which OkHttp lets a caller read only
                        // once, so its text is read in this one place.
                        errorGetBannersMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                errorGetBannersMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * page selects which page of categories fills the horizontal scroll. Each result replaces the
     * previous one.
     */
    public void getCategoryScroll(int page) {
        ApiWoocommerce.getInstance().getCategories(page).enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(@NonNull Call<List<Category>> call, @NonNull Response<List<Category>> response) {
                if (response.isSuccessful()) {
                    getCategoryScrollMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorGetCategoryScrollMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Category>> call, @NonNull Throwable t) {
                errorGetCategoryScrollMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    public void getWishlist() {
        // Runs synchronously and calls setValue at once, so it must be called on the main thread.
        wishlistMutableLiveData.setValue(listManagement.loadDataWishlist());
    }

    public void getTrendingProducts() {
        // Always asks for page 1, so only the first page of trending products is ever loaded.
        ApiWoocommerce.getInstance().getTrendingProducts(1).enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(@NonNull Call<List<Product>> call, @NonNull Response<List<Product>> response) {
                if (response.isSuccessful()) {
                    getTrendingProductsMutableLiveData.setValue(response.body());
                } else {
                    try {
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

    /**
     * page chooses which page of newest products to request. Observers receive that page alone and
     * must keep earlier pages themselves to show more.
     */
    public void getLatestProducts(int page) {
        ApiWoocommerce.getInstance().getLatestProducts(page).enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(@NonNull Call<List<Product>> call, @NonNull Response<List<Product>> response) {
                if (response.isSuccessful()) {
                    getLatestProductsMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorGetLatestProductsMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Product>> call, @NonNull Throwable t) {
                errorGetLatestProductsMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Sends the payment and publishes the Payment returned by the server. Errors go to
     * errorPostPaymentMutableLiveData, which errorPostWalletTransactionMutableLiveData also refers
     * to.
     */
    public void postPayment(Payment payment) {
        ApiLaravel.getInstance().postPayment(payment).enqueue(new Callback<Payment>() {
            @Override
            public void onResponse(@NonNull Call<Payment> call, @NonNull Response<Payment> response) {
                if (response.isSuccessful()) {
                    postPaymentMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorPostPaymentMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Payment> call, @NonNull Throwable t) {
                errorPostPaymentMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
