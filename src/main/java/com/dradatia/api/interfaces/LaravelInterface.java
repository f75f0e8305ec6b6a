/*
 * Declares the Retrofit endpoints that ApiLaravel forwards to, with paths resolved against
 * Config.WEB. Calls that identify the user or create records are POSTs carrying an Auth or model
 * object as a JSON body. Public lookups are GETs that take their input from a path segment or
 * query parameters instead.
 */
package com.dradatia.api.interfaces;

import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Affiliate;
import com.dradatia.models.laravel.Fcms;
import com.dradatia.models.laravel.Formation;
import com.dradatia.models.laravel.Notification;
import com.dradatia.models.laravel.ParcelsStatus;
import com.dradatia.models.laravel.Payment;
import com.dradatia.models.laravel.Referral;
import com.dradatia.models.laravel.Town;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LaravelInterface {

    @POST("statistic/affiliates")
    Call<Affiliate> getAffiliate(@Body Auth auth);

    @POST("refferrals/index")
    Call<List<Referral>> getReferrals(@Body Auth auth);

    @POST("refferrals/store")
    Call<Referral> postReferral(@Body Referral referral);

    @POST("payments/index")
    Call<List<Payment>> getPayments(@Body Auth auth);

    @POST("payments/store")
    Call<Payment> postPayment(@Body Payment payment);

    @POST("notifications/index")
    Call<List<Notification>> getNotifications(@Body Auth auth);

    @POST("fcms/verify")
    Call<Fcms> postFcm(@Body Fcms fcm);

    /**
     * The tracking argument replaces {tracking} in the path, and the response is a JSON array of
     * status entries.
     */
    @GET("yalidine/histories/{tracking}")
    Call<List<ParcelsStatus>> getParcelsStatus(@Path("tracking") String tracking);

    /**
     * Query parameters are appended in declaration order, as formations?page=2&per_page=10 for
     * page 2 with a page size of 10.
     */
    @GET("formations")
    Call<List<Formation>> getFormations(@Query("page") int page, @Query("per_page") int per_page);

    /**
     * Returned as String, so the body is handed over unparsed through the scalars converter.
     */
    @GET("banners")
    Call<String> getBanners();

    @GET("towns")
    Call<List<Town>> getTowns(@Query("wilaya_id") int wilayaId);
}
