/*
 * Fetches the signed-in user's payment list from ApiLaravel and hands the list or an Errors to the
 * screen, through one LiveData field each.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiLaravel;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Payment;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentsViewModel extends ViewModel {
    public MutableLiveData<List<Payment>> getPaymentsMutableLiveData = new MutableLiveData<>();
    /**
     * Receives SERVER errors for a non-success status and NETWORK errors for a failed call, so the
     * screen can tell a server refusal from lost connectivity.
     */
    public MutableLiveData<Errors> errorPaymentsMutableLiveData = new MutableLiveData<>();

    public PaymentsViewModel() {

    }

    /**
     * Each call starts a new asynchronous request. A later response overwrites the list from an
     * earlier one, so whichever arrives last wins.
     */
    public void getPayments(Auth auth) {
        ApiLaravel.getInstance().getPayments(auth).enqueue(new Callback<List<Payment>>() {
            @Override
            public void onResponse(@NonNull Call<List<Payment>> call, @NonNull Response<List<Payment>> response) {
                if (response.isSuccessful()) {
                    getPaymentsMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorPaymentsMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        // A failure to read the error body is only printed, which leaves both
                        // LiveData fields unchanged.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Payment>> call, @NonNull Throwable t) {
                errorPaymentsMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
