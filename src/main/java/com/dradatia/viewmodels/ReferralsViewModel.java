/*
 * Fetches the referrals that belong to the given Auth from ApiLaravel and publishes them to a
 * LiveData field. A second field receives an Errors value: SERVER when the HTTP status is not a
 * success, NETWORK when the call gets no answer. Retrofit delivers both outcomes on the main
 * thread, which the setValue calls require.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiLaravel;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Referral;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralsViewModel extends ViewModel {
    public MutableLiveData<List<Referral>> getReferralsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetReferralsMutableLiveData = new MutableLiveData<>();

    public ReferralsViewModel() {

    }

    /**
     * Each call enqueues a fresh request. Answers to overlapping calls overwrite each other, so
     * observers see whichever one arrives last.
     */
    public void getReferrals(Auth auth) {
        ApiLaravel.getInstance().getReferrals(auth).enqueue(new Callback<List<Referral>>() {
            @Override
            public void onResponse(@NonNull Call<List<Referral>> call, @NonNull Response<List<Referral>> response) {
                if (response.isSuccessful()) {
                    getReferralsMutableLiveData.setValue(response.body());
                } else {
                    try {
                        // If reading the error body throws IOException, the trace is only printed
                        // and neither field changes.
                        errorGetReferralsMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Referral>> call, @NonNull Throwable t) {
                // The throwable's localized message becomes the text of the NETWORK error.
                errorGetReferralsMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
