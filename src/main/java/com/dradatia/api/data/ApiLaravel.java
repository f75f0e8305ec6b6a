/*
 * Wraps a Retrofit proxy of LaravelInterface behind one shared ApiLaravel object, so callers get
 * unexecuted Call objects for the affiliate, referral, payment, notification, Fcms,
 * parcel-history, formation, banner and town endpoints. getInstance is the only place that assigns
 * the static proxy the instance methods read. Each getInstance call rebuilds the OkHttp client,
 * the Retrofit object and that proxy, while the ApiLaravel object is created once and reused. The
 * methods only forward their arguments, so running the Call with execute or enqueue and handling
 * errors is up to the caller.
 */
package com.dradatia.api.data;

import com.dradatia.api.interfaces.LaravelInterface;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Affiliate;
import com.dradatia.models.laravel.Fcms;
import com.dradatia.models.laravel.Formation;
import com.dradatia.models.laravel.Notification;
import com.dradatia.models.laravel.ParcelsStatus;
import com.dradatia.models.laravel.Payment;
import com.dradatia.models.laravel.Referral;
import com.dradatia.models.laravel.Town;
import com.dradatia.utils.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiLaravel {

    /**
     * Read by every instance method and replaced on each getInstance call, so a caller keeping an
     * old ApiLaravel reference still uses whichever proxy was built most recently.
     */
    private static LaravelInterface laravelInterface;
    private static ApiLaravel apiLaravel;

    public static ApiLaravel getInstance() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC writes only the request line and the response code, never the Auth payloads.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Connects and writes give up after 20 seconds and reads after 30; a timeout reaches the
        // caller as an IOException from execute or through the callback's onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        // Scalars is added before Gson because Retrofit tries converters in order: the scalars
        // factory claims String and primitive types, so getBanners receives the raw body text, and
        // every model type falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.WEB)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        laravelInterface = retrofit.create(LaravelInterface.class);
        // Only the wrapper is created once; the client and proxy built above are new on every
        // call.
        if (apiLaravel == null) {
            apiLaravel = new ApiLaravel();
        }
        return apiLaravel;
    }

    /**
     * The Auth object is serialized to JSON by Gson and sent as the POST body, which is why these
     * read-style calls take a body instead of query parameters.
     */
    public Call<Affiliate> getAffiliate(Auth auth) {
        return laravelInterface.getAffiliate(auth);
    }

    public Call<List<Referral>> getReferrals(Auth auth) {
        return laravelInterface.getReferrals(auth);
    }

    public Call<Referral> postReferral(Referral referral) {
        return laravelInterface.postReferral(referral);
    }

    public Call<List<Payment>> getPayments(Auth auth) {
        return laravelInterface.getPayments(auth);
    }

    public Call<Payment> postPayment(Payment payment) {
        return laravelInterface.postPayment(payment);
    }

    public Call<List<Notification>> getNotifications(Auth auth) {
        return laravelInterface.getNotifications(auth);
    }

    public Call<Fcms> postFcm(Fcms fcm) {
        return laravelInterface.postFcm(fcm);
    }

    /**
     * The tracking value is URL-encoded into the path segment; a null value makes Retrofit throw
     * IllegalArgumentException when this method is called.
     */
    public Call<List<ParcelsStatus>> getParcelsStatus(String tracking) {
        return laravelInterface.getParcelsStatus(tracking);
    }

    /**
     * Only the page number comes from the caller and the page size is always Config.PER_PAGE; with
     * a page size of 10, page 2 asks for items 11 to 20.
     */
    public Call<List<Formation>> getFormations(int page) {
        return laravelInterface.getFormations(page, Config.PER_PAGE);
    }

    public Call<String> getBanners() {
        return laravelInterface.getBanners();
    }

    public Call<List<Town>> getTowns(int wilayaId) {
        return laravelInterface.getTowns(wilayaId);
    }
}
