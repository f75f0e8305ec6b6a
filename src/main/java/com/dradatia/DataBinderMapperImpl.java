/*
 * Turns an inflated root view into the binding object for its layout, and answers the reverse
 * question of which layout a root tag names. One static table, LAYOUTS, links each root tag string
 * to a layout resource id. getDataBinder uses that table to confirm that the view's tag names the
 * requested id, then picks a binding class in its switch, and getLayoutId reads the same table
 * directly. Both lookups therefore depend on the table and the switch listing the same layouts,
 * and only single-root lookups get an answer, since the view-array form always returns null.
 */
package com.dradatia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradatia.databinding.ActivityAuthenticationBindingImpl;
import com.dradatia.databinding.ActivityCartBindingImpl;
import com.dradatia.databinding.ActivityCategoryProductsBindingImpl;
import com.dradatia.databinding.ActivityCheckoutBindingImpl;
import com.dradatia.databinding.ActivityCustomerBindingImpl;
import com.dradatia.databinding.ActivityEditCustomerBindingImpl;
import com.dradatia.databinding.ActivityMainBindingImpl;
import com.dradatia.databinding.ActivityNotificationsBindingImpl;
import com.dradatia.databinding.ActivityOrderBindingImpl;
import com.dradatia.databinding.ActivityOrdersBindingImpl;
import com.dradatia.databinding.ActivityPaymentsBindingImpl;
import com.dradatia.databinding.ActivityProductBindingImpl;
import com.dradatia.databinding.ActivityReviewsBindingImpl;
import com.dradatia.databinding.ActivitySearchBindingImpl;
import com.dradatia.databinding.ActivitySettingBindingImpl;
import com.dradatia.databinding.ActivityShippingZonesBindingImpl;
import com.dradatia.databinding.ActivitySplashBindingImpl;
import com.dradatia.databinding.ActivityTrendingProductsBindingImpl;
import com.dradatia.databinding.ActivityWebViewBindingImpl;
import com.dradatia.databinding.ActivityWishlistBindingImpl;
import com.dradatia.databinding.FragmentProductCategoriesBindingImpl;
import com.dradatia.databinding.FragmentReferralsBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each data binding layout (its root carries the tag "layout/<name>_0") to its binding
 * class, as the data binding compiler would.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Filled once in the static initializer and only read afterwards; Java finishes class
     * initialization before any thread can call the lookups, so the plain HashMap needs no lock
     * for these reads. Keys must match the tag string exactly, so a tag that differs in any
     * character, such as a _1 suffix, finds nothing.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        // one line a data binding layout: LAYOUTS.put("layout/<name>_0", R.layout.<name>);
        LAYOUTS.put("layout/activity_authentication_0", R.layout.activity_authentication);
        LAYOUTS.put("layout/activity_cart_0", R.layout.activity_cart);
        LAYOUTS.put("layout/activity_category_products_0", R.layout.activity_category_products);
        LAYOUTS.put("layout/activity_checkout_0", R.layout.activity_checkout);
        LAYOUTS.put("layout/activity_customer_0", R.layout.activity_customer);
        LAYOUTS.put("layout/activity_edit_customer_0", R.layout.activity_edit_customer);
        LAYOUTS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUTS.put("layout/activity_notifications_0", R.layout.activity_notifications);
        LAYOUTS.put("layout/activity_order_0", R.layout.activity_order);
        LAYOUTS.put("layout/activity_orders_0", R.layout.activity_orders);
        LAYOUTS.put("layout/activity_payments_0", R.layout.activity_payments);
        LAYOUTS.put("layout/activity_product_0", R.layout.activity_product);
        LAYOUTS.put("layout/activity_reviews_0", R.layout.activity_reviews);
        LAYOUTS.put("layout/activity_search_0", R.layout.activity_search);
        LAYOUTS.put("layout/activity_setting_0", R.layout.activity_setting);
        LAYOUTS.put("layout/activity_shipping_zones_0", R.layout.activity_shipping_zones);
        LAYOUTS.put("layout/activity_splash_0", R.layout.activity_splash);
        LAYOUTS.put("layout/activity_trending_products_0", R.layout.activity_trending_products);
        LAYOUTS.put("layout/activity_web_view_0", R.layout.activity_web_view);
        LAYOUTS.put("layout/activity_wishlist_0", R.layout.activity_wishlist);
        LAYOUTS.put("layout/fragment_product_categories_0", R.layout.fragment_product_categories);
        LAYOUTS.put("layout/fragment_referrals_0", R.layout.fragment_referrals);
    }

    /**
     * Returns a new binding only when the view's tag string maps to exactly layoutId. For example,
     * a root tagged "layout/activity_cart_0" asked for R.layout.activity_cart passes the check and
     * yields an ActivityCartBindingImpl, while the same view asked for R.layout.activity_main gets
     * null, as does an untagged view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // HashMap.get accepts any Object, so a tag that is not a String finds nothing; equals
        // against that null is false, so the method returns null without ever casting the tag.
        if (tag == null || !Integer.valueOf(layoutId).equals(LAYOUTS.get(tag))) {
            return null;
        }
        // one case a data binding layout: case R.layout.<name>: return new <Name>BindingImpl(component, view);
        switch (layoutId) {
            case R.layout.activity_authentication: return new ActivityAuthenticationBindingImpl(component, view);
            case R.layout.activity_cart: return new ActivityCartBindingImpl(component, view);
            case R.layout.activity_category_products: return new ActivityCategoryProductsBindingImpl(component, view);
            case R.layout.activity_checkout: return new ActivityCheckoutBindingImpl(component, view);
            case R.layout.activity_customer: return new ActivityCustomerBindingImpl(component, view);
            case R.layout.activity_edit_customer: return new ActivityEditCustomerBindingImpl(component, view);
            case R.layout.activity_main: return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_notifications: return new ActivityNotificationsBindingImpl(component, view);
            case R.layout.activity_order: return new ActivityOrderBindingImpl(component, view);
            case R.layout.activity_orders: return new ActivityOrdersBindingImpl(component, view);
            case R.layout.activity_payments: return new ActivityPaymentsBindingImpl(component, view);
            case R.layout.activity_product: return new ActivityProductBindingImpl(component, view);
            case R.layout.activity_reviews: return new ActivityReviewsBindingImpl(component, view);
            case R.layout.activity_search: return new ActivitySearchBindingImpl(component, view);
            case R.layout.activity_setting: return new ActivitySettingBindingImpl(component, view);
            case R.layout.activity_shipping_zones: return new ActivityShippingZonesBindingImpl(component, view);
            case R.layout.activity_splash: return new ActivitySplashBindingImpl(component, view);
            case R.layout.activity_trending_products: return new ActivityTrendingProductsBindingImpl(component, view);
            case R.layout.activity_web_view: return new ActivityWebViewBindingImpl(component, view);
            case R.layout.activity_wishlist: return new ActivityWishlistBindingImpl(component, view);
            case R.layout.fragment_product_categories: return new FragmentProductCategoriesBindingImpl(component, view);
            case R.layout.fragment_referrals: return new FragmentReferralsBindingImpl(component, view);
        }
        // Reached only for an id that is in LAYOUTS but has no case above, so adding a layout to
        // the table also needs a case here, or its lookup passes the tag check and still yields
        // null.
        return null;
    }

    /**
     * Answers null for every array and id, so a layout whose root is several views gets no binding
     * from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Returns 0 for a null tag or for a tag absent from LAYOUTS, since a primitive int cannot
     * carry null; "layout/activity_cart_0" gives R.layout.activity_cart.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Names only id 0, as "_all"; every other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
