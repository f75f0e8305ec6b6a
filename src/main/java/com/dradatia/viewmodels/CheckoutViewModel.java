/*
 * Drives checkout: it loads the local cart, towns, shipping zones and a zone's shipping methods,
 * and submits the order. Each network method enqueues an asynchronous Retrofit call and reports
 * only through the public LiveData fields, so a screen observes a field before it calls the
 * method. Once postOrder succeeds, it calls postReferral itself with a referral built from the
 * created order. Error fields carry an Errors value tagged SERVER for a non-success HTTP reply or
 * NETWORK for a transport failure.
 */
package com.dradatia.viewmodels;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiLaravel;
import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.laravel.Referral;
import com.dradatia.models.laravel.Town;
import com.dradatia.models.local.Cart;
import com.dradatia.models.woocommerce.Order;
import com.dradatia.models.woocommerce.ShippingZone;
import com.dradatia.models.woocommerce.ShippingZoneMethods;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.ListManagement;
import com.dradatia.utils.Util;
import com.google.gson.Gson;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutViewModel extends ViewModel {
    public MutableLiveData<List<Cart>> cartMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Town>> townMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ShippingZoneMethods>> shippingZoneMethodsMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ShippingZone>> shippingZonesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Order> postOrderMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorPostOrderMutableLiveData = new MutableLiveData<>();
    /**
     * Receives transport failures from getShippingZoneMethods; those from getShippingZones go to
     * errorZonesMutableLiveData.
     */
    public MutableLiveData<Errors> errorShippingZonesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorZonesMutableLiveData = new MutableLiveData<>();
    /**
     * Source of the cart list for getCart, set once by the constructor.
     */
    ListManagement listManagement;

    public CheckoutViewModel(ListManagement listManagement) {
        this.listManagement = listManagement;
    }

    /**
     * Posts the order; on success it publishes the created Order and records a referral, using uui
     * as its uid, receivedCommission as its amount and ip as its IP.
     */
    public void postOrder(Order order, double receivedCommission, String uui, String ip) {
        ApiWoocommerce.getInstance().postOrder(order).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(@NonNull Call<Order> call, @NonNull Response<Order> response) {
                if (response.isSuccessful() || response.code() == 201) {
                    postOrderMutableLiveData.setValue(response.body());

                    // Customer id, order id and line items come from the server's reply rather
                    // than from the order argument, so the referral matches what the server
                    // stored.
                    Referral referral = new Referral();
                    referral.setUid(uui);
                    referral.setAff_id(response.body().getCustomer_id());
                    referral.setType(0);
                    referral.setOrder_id(response.body().getId());
                    referral.setBatch_id("0");
                    // Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff; the three
                    // dates are read at separate instants and can differ by a few milliseconds.
                    referral.setDate((new Timestamp(new Date().getTime())).toString());
                    referral.setStatus(0);
                    referral.setAmount(receivedCommission);
                    referral.setCapped(0);
                    referral.setCurrency("DZD");
                    referral.setProduct_details(new Gson().toJson(response.body().getLine_items()));
                    referral.setPayment_type("direct");
                    // For manufacturer "maker" and model "m1" this gives "MAKER-M1".
                    referral.setDevice(Build.MANUFACTURER.toUpperCase() + "-" + Build.MODEL.toUpperCase());
                    referral.setSigned_up_id(0);
                    referral.setPayment_create_date((new Timestamp(new Date().getTime())).toString());
                    referral.setPayment_update_date((new Timestamp(new Date().getTime())).toString());
                    referral.setMessage(null);
                    referral.setIp(ip);
                    // Observers already hold the new order before this request is sent.
                    postReferral(referral);
                } else {
                    try {
                        // A server rejection passes the raw error body to Util.getMessageError; if
                        // reading the body throws, only a stack trace is printed and no error is
                        // posted.
                        errorPostOrderMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Order> call, @NonNull Throwable t) {
                errorPostOrderMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Loads the shipping methods of zone id; a non-success reply posts nothing, and only a
     * transport failure is reported.
     */
    public void getShippingZoneMethods(int id) {
        ApiWoocommerce.getInstance().getShippingZoneMethods(id).enqueue(new Callback<List<ShippingZoneMethods>>() {
            @Override
            public void onResponse(@NonNull Call<List<ShippingZoneMethods>> call, @NonNull Response<List<ShippingZoneMethods>> response) {
                if (response.isSuccessful()) {
                    shippingZoneMethodsMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ShippingZoneMethods>> call, @NonNull Throwable t) {
                errorShippingZonesMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Both callbacks are empty, so the outcome of the referral upload is not reported anywhere.
     */
    public void postReferral(Referral referral) {
        ApiLaravel.getInstance().postReferral(referral).enqueue(new Callback<Referral>() {
            @Override
            public void onResponse(@NonNull Call<Referral> call, @NonNull Response<Referral> response) {

            }

            @Override
            public void onFailure(@NonNull Call<Referral> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Loads all shipping zones; as in getShippingZoneMethods, only transport failures are
     * reported.
     */
    public void getShippingZones() {
        ApiWoocommerce.getInstance().getShippingZones().enqueue(new Callback<List<ShippingZone>>() {
            @Override
            public void onResponse(@NonNull Call<List<ShippingZone>> call, @NonNull Response<List<ShippingZone>> response) {
                if (response.isSuccessful()) {
                    shippingZonesMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ShippingZone>> call, @NonNull Throwable t) {
                errorZonesMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Loads towns filtered by filterByCommune; on any failure nothing is posted and
     * townMutableLiveData keeps its previous value.
     */
    public void getTowns(int filterByCommune) {
        ApiLaravel.getInstance().getTowns(filterByCommune).enqueue(new Callback<List<Town>>() {
            @Override
            public void onResponse(@NonNull Call<List<Town>> call, @NonNull Response<List<Town>> response) {
                if (response.isSuccessful()) {
                    townMutableLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Town>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Unlike the other loaders this runs synchronously, so the cart list is posted before the
     * method returns.
     */
    public void getCart() {
        cartMutableLiveData.setValue(listManagement.loadDataCart());
    }
}
