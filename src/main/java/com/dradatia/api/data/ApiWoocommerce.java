/*
 * Wraps a Retrofit proxy of WCInterface behind one shared ApiWoocommerce object and supplies the
 * customer, order, shipping, review, category, variation and product calls. getInstance builds the
 * client and proxy again on every call and stores them in static fields, but creates the wrapper
 * only once. The catalog methods fix some query values themselves (status "publish", sort field
 * and direction, and Config.PER_PAGE as the page size) and pass only the rest from the caller.
 * Every method returns an unexecuted Call, so the caller chooses execute or enqueue.
 */
package com.dradatia.api.data;

import com.dradatia.api.interfaces.WCInterface;
import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.Category;
import com.dradatia.models.woocommerce.Customer;
import com.dradatia.models.woocommerce.Order;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.Review;
import com.dradatia.models.woocommerce.ShippingZone;
import com.dradatia.models.woocommerce.ShippingZoneMethods;
import com.dradatia.models.woocommerce.Variation;
import com.dradatia.utils.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiWoocommerce {

    /**
     * Read by every instance method; replaced each time getInstance runs.
     */
    private static WCInterface wcInterface;
    private static ApiWoocommerce apiWoocommerce;
    private static Retrofit retrofit;

    public static ApiWoocommerce getInstance() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        // Uses the same Config.WEB base as ApiLaravel, so both interfaces' relative paths resolve
        // against one host; Retrofit rejects a base URL whose path does not end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(Config.WEB)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        wcInterface = retrofit.create(WCInterface.class);
        if (apiWoocommerce == null) {
            apiWoocommerce = new ApiWoocommerce();
        }
        return apiWoocommerce;
    }

    public Call<Customer> putCustomer(Customer customer) {
        return wcInterface.putCustomer(customer);
    }

    /**
     * register and putCustomer both send the whole Customer as the JSON body; they differ only in
     * the endpoint path they post to.
     */
    public Call<Customer> register(Customer customer) {
        return wcInterface.register(customer);
    }

    public Call<Customer> getCustomer(Auth auth) {
        return wcInterface.getCustomer(auth);
    }

    /**
     * Declared as a list, so the response is parsed as a JSON array of customers rather than a
     * single object.
     */
    public Call<List<Customer>> authentication(Auth auth) {
        return wcInterface.authentication(auth);
    }

    public Call<List<Order>> getOrders(Auth auth) {
        return wcInterface.getOrders(auth);
    }

    public Call<Order> getOrder(Auth auth) {
        return wcInterface.getOrder(auth);
    }

    public Call<Order> postOrder(Order order) {
        return wcInterface.postOrder(order);
    }

    /**
     * Takes only an Auth, so whatever selects the order to delete has to travel inside that
     * object; the response is parsed as an Order.
     */
    public Call<Order> deleteOrder(Auth auth) {
        return wcInterface.deleteOrder(auth);
    }

    public Call<List<ShippingZone>> getShippingZones() {
        return wcInterface.getShippingZones();
    }

    public Call<List<ShippingZoneMethods>> getShippingZoneMethods(int zoneId) {
        return wcInterface.getShippingZoneMethods(zoneId);
    }

    /**
     * Unlike the other paged methods here, the page size comes from the caller instead of
     * Config.PER_PAGE.
     */
    public Call<List<Review>> getReviews(int productId, int page, int perPage) {
        return wcInterface.getReviews(productId, page, perPage);
    }

    public Call<Review> postReview(Review review) {
        return wcInterface.postReview(review);
    }

    /**
     * Parent is fixed at 0 and the query asks for descending order by count; page 1 becomes
     * categories?parent=0&orderby=count&order=desc&page=1&per_page= followed by the configured
     * page size.
     */
    public Call<List<Category>> getCategories(int page) {
        String orderBy = "count";
        String order = "desc";
        return wcInterface.getCategories(0, orderBy, order, page, Config.PER_PAGE);
    }

    /**
     * Sends no orderby or order, so the server's default ordering applies to the children.
     */
    public Call<List<Category>> getChildCategories(int parent, int page) {
        return wcInterface.getChildCategories(parent, page, Config.PER_PAGE);
    }

    public Call<List<Variation>> getVariations(int productId, int perPage) {
        return wcInterface.getVariations(productId, perPage);
    }

    /**
     * The boolean is sent as featured=true; only the direction is fixed and no orderby is sent, so
     * the sort field is the server's default.
     */
    public Call<List<Product>> getTrendingProducts(int page) {
        String status = "publish";
        boolean featured = true;
        String order = "asc";
        return wcInterface.getTrendingProducts(status, featured, order, page, Config.PER_PAGE);
    }

    /**
     * Ordered by date, descending, so page 1 holds the newest published products.
     */
    public Call<List<Product>> getLatestProducts(int page) {
        String status = "publish";
        String orderBy = "date";
        String order = "desc";
        return wcInterface.getLatestProducts(status, orderBy, order, page, Config.PER_PAGE);
    }

    /**
     * Retrofit drops query parameters whose value is null, so a null orderBy or order leaves that
     * sort setting to the server.
     */
    public Call<List<Product>> getProductsByCategory(int category, int page, String orderBy, String order) {
        String status = "publish";
        return wcInterface.getProductsByCategory(category, status, orderBy, order, page, Config.PER_PAGE);
    }

    public Call<Product> getProduct(int productId) {
        return wcInterface.getProduct(productId);
    }

    /**
     * The include string is sent as one query value, so several ids must already be joined by the
     * caller; perPage caps the result, so include "4,9,15" with perPage 2 returns at most two
     * products.
     */
    public Call<List<Product>> getIncludedProducts(String include, int perPage) {
        String status = "publish";
        return wcInterface.getIncludedProducts(include, status, perPage);
    }

    /**
     * A null search is dropped from the query, which turns this into an unfiltered paged listing
     * of published products.
     */
    public Call<List<Product>> searchProducts(String search, int page) {
        String status = "publish";
        return wcInterface.searchProducts(search, status, page, Config.PER_PAGE);
    }

    /**
     * The products endpoint answers with an array, so the result is a list that is empty when no
     * published product has this slug.
     */
    public Call<List<Product>> getProductBySlug(String slug) {
        String status = "publish";
        return wcInterface.getProductBySlug(slug, status);
    }
}
