/*
 * Fetches the signed-in user's notifications from ApiLaravel and publishes either the list or an
 * error through the two LiveData fields the screen observes. The request runs asynchronously, and
 * its callbacks arrive on the main thread, which is why setValue can be used.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiLaravel;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Notification;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsViewModel extends ViewModel {
    public MutableLiveData<List<Notification>> getNotificationsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetNotificationsMutableLiveData = new MutableLiveData<>();

    public NotificationsViewModel() {

    }

    /**
     * auth identifies whose notifications are fetched. A success posts the body. A non-success
     * status posts SERVER with the message Util.getMessageError takes from the error body, and a
     * failed call posts NETWORK with the exception's localized message.
     */
    public void getNotifications(Auth auth) {
        ApiLaravel.getInstance().getNotifications(auth).enqueue(new Callback<List<Notification>>() {
            @Override
            public void onResponse(@NonNull Call<List<Notification>> call, @NonNull Response<List<Notification>> response) {
                if (response.isSuccessful()) {
                    getNotificationsMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorGetNotificationsMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Notification>> call, @NonNull Throwable t) {
                errorGetNotificationsMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
