/*
 * Signs a customer in against the store backend, creates one on first sign-in, and reads, updates
 * or registers a push token for a customer. Each method enqueues an asynchronous Retrofit call and
 * publishes either a Customer or an Errors value into its own LiveData pair; the errors are tagged
 * SERVER for a non-success HTTP reply and NETWORK for a transport failure. authentication and
 * register share one pair, so a screen watching it receives the signed-in Customer the same way
 * whether it was found or newly created. The screen observes a field before calling the method
 * that fills it.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.api.data.ApiLaravel;
import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Fcms;
import com.dradatia.models.woocommerce.Customer;
import com.dradatia.models.woocommerce.MetaData;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.models.woocommerce.error.Errors;
import com.dradatia.utils.Util;
import com.google.firebase.auth.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerViewModel extends ViewModel {

    public MutableLiveData<Customer> getCustomerMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorGetCustomerMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Customer> putCustomerMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorPutCustomerMutableLiveData = new MutableLiveData<>();

    /**
     * Written by authentication for an existing customer and by register for a new one.
     */
    public MutableLiveData<Customer> authenticationMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Errors> errorAuthenticationMutableLiveData = new MutableLiveData<>();

    public CustomerViewModel() {

    }

    /**
     * Looks up customers matching auth; userInfo is used only if no customer exists yet and one
     * has to be registered.
     */
    public void authentication(Auth auth, UserInfo userInfo) {
        ApiWoocommerce.getInstance().authentication(auth).enqueue(new Callback<List<Customer>>() {
            @Override
            public void onResponse(@NonNull Call<List<Customer>> call, @NonNull Response<List<Customer>> response) {
                if (response.isSuccessful()) {
                    // An empty list means no customer matches, so a new one is created from the
                    // sign-in profile and register reports the result through the same fields.
                    if (response.body().size() == 0)
                        register(auth, userInfo);
                    else
                        authenticationMutableLiveData.setValue(response.body().get(0));
                } else {
                    try {
                        // If reading the error body throws, only a stack trace is printed and
                        // observers receive nothing.
                        errorAuthenticationMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Customer>> call, @NonNull Throwable t) {
                errorAuthenticationMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Builds a new Customer from auth's uid and userInfo's email and display name, attaches six
     * fixed metadata entries and posts it; it may also be called directly, without authentication.
     */
    public void register(Auth auth, UserInfo userInfo) {
        Customer customer = new Customer();
        customer.setUid(auth.getUid());
        customer.setEmail(userInfo.getEmail());
        customer.setFirst_name(userInfo.getDisplayName());
        // The display name fills both name fields, so a profile named "A B" gets first name "A B"
        // and last name "A B".
        customer.setLast_name(userInfo.getDisplayName());

        // Entries are added in the order listed below, and their keys and values are sent exactly
        // as written.
        List<MetaData> list = new ArrayList<>();

        MetaData rtwwwap_affiliate = new MetaData();
        rtwwwap_affiliate.setKey("rtwwwap_affiliate");
        rtwwwap_affiliate.setValue("1");

        MetaData rtwwwap_aff_approved = new MetaData();
        rtwwwap_aff_approved.setKey("rtwwwap_aff_approved");
        rtwwwap_aff_approved.setValue("1");

        MetaData rtw_user_wallet = new MetaData();
        rtw_user_wallet.setKey("rtw_user_wallet");
        rtw_user_wallet.setValue("0");

        MetaData rtwwwap_direct = new MetaData();
        rtwwwap_direct.setKey("rtwwwap_direct");
        rtwwwap_direct.setValue("ccp");

        MetaData rtwwwap_payment_method = new MetaData();
        rtwwwap_payment_method.setKey("rtwwwap_payment_method");
        rtwwwap_payment_method.setValue("rtwwwap_payment_direct");

        MetaData rtwwwap_referral_mail = new MetaData();
        rtwwwap_referral_mail.setKey("rtwwwap_referral_mail");
        rtwwwap_referral_mail.setValue("on");

        list.add(rtwwwap_affiliate);
        list.add(rtwwwap_aff_approved);
        list.add(rtw_user_wallet);
        list.add(rtwwwap_direct);
        list.add(rtwwwap_payment_method);
        list.add(rtwwwap_referral_mail);

        customer.setMeta_data(list);

        // Success and failure go to the authentication fields, so the caller cannot tell a sign-up
        // from a sign-in.
        ApiWoocommerce.getInstance().register(customer).enqueue(new Callback<Customer>() {
            @Override
            public void onResponse(@NonNull Call<Customer> call, @NonNull Response<Customer> response) {
                if (response.isSuccessful()) {
                    authenticationMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorAuthenticationMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Customer> call, @NonNull Throwable t) {
                errorAuthenticationMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Sends the push token record; both callbacks are empty, so neither success nor failure is
     * reported.
     */
    public void postFcm(Fcms fcms) {
        ApiLaravel.getInstance().postFcm(fcms).enqueue(new Callback<Fcms>() {
            @Override
            public void onResponse(@NonNull Call<Fcms> call, @NonNull Response<Fcms> response) {

            }

            @Override
            public void onFailure(@NonNull Call<Fcms> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Reads one customer selected by auth and publishes the server's copy.
     */
    public void getCustomer(Auth auth) {
        ApiWoocommerce.getInstance().getCustomer(auth).enqueue(new Callback<Customer>() {
            @Override
            public void onResponse(@NonNull Call<Customer> call, @NonNull Response<Customer> response) {
                if (response.isSuccessful()) {
                    getCustomerMutableLiveData.setValue(response.body());
                } else {
                    try {
                        errorGetCustomerMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Customer> call, @NonNull Throwable t) {
                errorGetCustomerMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Sends the whole customer object; on success the server's reply replaces the value in
     * putCustomerMutableLiveData.
     */
    public void putCustomer(Customer customer) {
        ApiWoocommerce.getInstance().putCustomer(customer).enqueue(new Callback<Customer>() {
            @Override
            public void onResponse(@NonNull Call<Customer> call, @NonNull Response<Customer> response) {
                if (response.isSuccessful()) {
                    putCustomerMutableLiveData.setValue(response.body());
                } else {
                    try {
                        // A failure to read the error body is only printed, and
                        // errorPutCustomerMutableLiveData then keeps its previous value.
                        errorPutCustomerMutableLiveData.setValue(new Errors(EnumError.SERVER, Util.getMessageError(response.errorBody().string())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Customer> call, @NonNull Throwable t) {
                errorPutCustomerMutableLiveData.setValue(new Errors(EnumError.NETWORK, t.getLocalizedMessage()));
            }
        });
    }


}
