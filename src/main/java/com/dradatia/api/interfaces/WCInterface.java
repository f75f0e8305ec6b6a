/*
 * Declares the Retrofit endpoints that ApiWoocommerce forwards to, with paths resolved against
 * Config.WEB. Customer and order calls are POSTs to action-style paths with an Auth, Customer or
 * Order JSON body. Catalog calls are GETs where several methods share one path, categories or
 * products, and differ only in which query parameters they send. Path placeholders such as zone_id
 * and product_id are filled from int arguments, and every list endpoint is parsed as a JSON array.
 */
package com.dradatia.api.interfaces;

import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.Category;
import com.dradatia.models.woocommerce.Customer;
import com.dradatia.models.woocommerce.Order;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.Review;
import com.dradatia.models.woocommerce.ShippingZone;
import com.dradatia.models.woocommerce.ShippingZoneMethods;
import com.dradatia.models.woocommerce.Variation;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WCInterface {

    @POST("customers/index")
    Call<List<Customer>> authentication(@Body Auth auth);

    @POST("customers/update")
    Call<Customer> putCustomer(@Body Customer customer);

    @POST("customers/store")
    Call<Customer> register(@Body Customer customer);

    @POST("customers/show")
    Call<Customer> getCustomer(@Body Auth auth);

    @POST("orders/index")
    Call<List<Order>> getOrders(@Body Auth auth);

    @POST("orders/show")
    Call<Order> getOrder(@Body Auth auth);

    @POST("orders/store")
    Call<Order> postOrder(@Body Order order);

    @POST("orders/delete")
    Call<Order> deleteOrder(@Body Auth auth);

    /**
     * Shares its path with getChildCategories; this variant adds orderby and order to the parent,
     * page and per_page filters.
     */
    @GET("categories")
    Call<List<Category>> getCategories(@Query("parent") int parent, @Query("orderby") String orderBy,
                                       @Query("order") String order, @Query("page") int page, @Query("per_page") int perPage );

    @GET("categories")
    Call<List<Category>> getChildCategories(@Query("parent") int parent, @Query("page") int page, @Query("per_page") int perPage );

    @GET("shipping/zones")
    Call<List<ShippingZone>> getShippingZones();

    /**
     * The zone id is written into the path, so zone 3 requests shipping/zones/3/methods.
     */
    @GET("shipping/zones/{zone_id}/methods")
    Call<List<ShippingZoneMethods>> getShippingZoneMethods(@Path("zone_id") int zoneId);

    @GET("reviews")
    Call<List<Review>> getReviews(@Query("product") int productId, @Query("page") int page, @Query("per_page") int perPage );

    /**
     * Same path as getReviews; only the HTTP method differs, with the Review sent as the JSON
     * body.
     */
    @POST("reviews")
    Call<Review> postReview(@Body Review review);

    /**
     * The five products methods map to one path, and each sends only its own parameter set, so a
     * filter absent from a signature is never sent by that method.
     */
    @GET("products")
    Call<List<Product>> getTrendingProducts(@Query("status") String status, @Query("featured") boolean featured,
                                            @Query("order") String order, @Query("page") int page, @Query("per_page") int perPage);

    @GET("products")
    Call<List<Product>> getLatestProducts(@Query("status") String status, @Query("orderby") String orderBy,
                                          @Query("order") String order, @Query("page") int page, @Query("per_page") int perPage);

    /**
     * Sends per_page but no page, so only the first page of variations comes back and perPage must
     * cover every variation wanted.
     */
    @GET("products/{product_id}/variations")
    Call<List<Variation>> getVariations(@Path("product_id") int productId, @Query("per_page") int perPage);

    @GET("products")
    Call<List<Product>> getProductsByCategory(@Query("category") int category, @Query("status") String status,
                                              @Query("orderby") String orderBy, @Query("order") String order,
                                              @Query("page") int page, @Query("per_page") int perPage);

    @GET("products/{product_id}")
    Call<Product> getProduct(@Path("product_id") int productId);

    @GET("products")
    Call<List<Product>> getIncludedProducts(@Query("include") String includes, @Query("status") String status
            , @Query("per_page") int perPage);

    @GET("products")
    Call<List<Product>> searchProducts(@Query("search") String search, @Query("status") String status, @Query("page") int page, @Query("per_page") int perPage);

    /**
     * No page or per_page is sent, so the server's default page size bounds the slug lookup.
     */
    @GET("products")
    Call<List<Product>> getProductBySlug(@Query("slug") String slug, @Query("status") String status);
}
