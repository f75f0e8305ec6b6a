package com.dradatia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradatia.api.data.ApiLaravel;
import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Affiliate;
import com.dradatia.models.woocommerce.LineItem;
import com.dradatia.models.woocommerce.Order;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.utils.Config;
import com.dradatia.utils.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import shopapi.ShopApiServer;

/** The app's own API classes against the shop API replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShopApiTest {

    private ShopApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopApiServer.start(0);
        Config.WEB = "http://127.0.0.1:" + server.port() + "/public/api/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Auth auth() {
        Auth auth = new Auth();
        auth.setUid("oK8BeDbB7aUHUJ1BIu3tScZDgTNv");
        auth.setAff_id(7);
        auth.setPage(1);
        auth.setPer_page(Config.PER_PAGE);
        return auth;
    }

    @Test
    public void categoryProductsArePagedByTwentyFive() throws Exception {
        List<Product> first = ApiWoocommerce.getInstance().getProductsByCategory(21, 1, Config.date, Config.desc).execute().body();
        List<Product> second = ApiWoocommerce.getInstance().getProductsByCategory(21, 2, Config.date, Config.desc).execute().body();
        assertEquals(Config.PER_PAGE, first.size());
        assertEquals(3, second.size());
        assertTrue(Collections.disjoint(ids(first), ids(second)));
    }

    private static List<Integer> ids(List<Product> products) {
        return products.stream().map(Product::getId).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void aStoredOrderIsReadBackOnHold() throws Exception {
        LineItem line = new LineItem();
        line.setProduct_id(first().getId());
        line.setQuantity(2);
        Order order = new Order();
        order.setCustomer_id(7);
        order.setUid("oK8BeDbB7aUHUJ1BIu3tScZDgTNv");
        order.setLine_items(Collections.singletonList(line));
        Order stored = ApiWoocommerce.getInstance().postOrder(order).execute().body();

        Auth auth = auth();
        auth.setOrder_id(stored.getId());
        Order read = ApiWoocommerce.getInstance().getOrder(auth).execute().body();
        assertEquals(Config.DEFAULT_ORDER_STATUS, read.getStatus());
        assertEquals(2, read.getLine_items().get(0).getQuantity());
    }

    private Product first() throws Exception {
        return ApiWoocommerce.getInstance().getLatestProducts(1).execute().body().get(0);
    }

    @Test
    public void affiliateFiguresAreSummedFromReferralsAndPayments() throws Exception {
        Affiliate affiliate = ApiLaravel.getInstance().getAffiliate(auth()).execute().body();
        assertEquals(300, affiliate.getPending_commission(), 0.001);
        assertEquals(2300, affiliate.getApproved_commission(), 0.001);
        assertEquals(1000, affiliate.getPaid_commission(), 0.001);
    }

    @Test
    public void anUnknownProductAnswersAnErrorBody() throws Exception {
        Response<Product> response = ApiWoocommerce.getInstance().getProduct(999999).execute();
        assertFalse(response.isSuccessful());
        assertTrue(Util.getMessageError(response.errorBody().string()).contains("message"));
    }
}
