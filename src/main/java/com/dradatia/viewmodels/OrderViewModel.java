/*
 * Loads one order and the shipment statuses of a parcel for an order detail screen. Each method
 * enqueues an asynchronous Retrofit call and fills either its result field or its matching Errors
 * field; a screen observes them before calling. SERVER errors come from non-success HTTP replies
 * and NETWORK errors from transport failures, and the two requests are independent, with no
 * required order.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiLaravel;
import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.ParcelsStatus;
import com.dradatia.models.woocommerce.Order;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderViewModel extends ViewModel {

    /**
     * Holds the whole Order, not only its line items, despite the field's name.
     */
    public MutableLiveData<Order> getLineItemsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetLineItemsMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ParcelsStatus>> getParcelsStatusMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetParcelsStatusMutableLiveData = new MutableLiveData<>();

    public OrderViewModel() {

    }

    /**
     * Fetches the single order selected by id and publishes it as returned by the server.
     */
    public void getLineItems(Auth id) {
        ApiWoocommerce.getInstance().getOrder(id).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(@NonNull Call<Order> call, @NonNull Response<Order> response) {
                if (response.isSuccessful()) {
                    getLineItemsMutableLiveData.setValue(response.body());
                } else {
                    try {
                        // The raw error body goes through Util.getMessageError; if reading it
                        // throws, only a stack trace is printed and no error is posted.
                        errorGetLineItemsMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Order> call, @NonNull Throwable t) {
                errorGetLineItemsMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Fetches the status entries for parcel sn; the list is published as the server returns it.
     */
    public void getParcelsStatus(String sn) {
        ApiLaravel.getInstance().getParcelsStatus(sn).enqueue(new Callback<List<ParcelsStatus>>() {
            @Override
            public void onResponse(@NonNull Call<List<ParcelsStatus>> call, @NonNull Response<List<ParcelsStatus>> response) {
                if (response.isSuccessful()) {
                    getParcelsStatusMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorGetParcelsStatusMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ParcelsStatus>> call, @NonNull Throwable t) {
                // A transport failure is posted with the exception's localized message.
                errorGetParcelsStatusMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }
}
