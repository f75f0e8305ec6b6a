/*
 * Central store of constants: preference keys, JSON and request field names, order and payout
 * status strings, sort options, date formats and a few fixed URLs and numbers. Other classes
 * compare against or look up these exact strings, so a change in any value changes what is stored
 * or matched. KEY_SHARED_PREFERENCES names the one preferences file shared by AppWoocommerce,
 * LanguageManager and ListManagement, which also key their entries with LANGUAGE, LIST_CART and
 * LIST_WISHLIST.
 */
package com.dradatia.utils;

import java.util.regex.Pattern;

public class Config {

    public static final String DEFAULT_COUNTRY = "Algeria";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String DEFAULT_CURRENCY_CODE = "DZD";
    public static final int MINIMUM_FRACTION_DIGITS = 0;

    /**
     * Not final, so it can be reassigned at run time.
     */
    public static String DEEP_LINK = "https://google.page.link";
    /**
     * Built once, when the class loads, from DEEP_LINK followed by "/product/"; reassigning
     * DEEP_LINK later does not update it.
     */
    public static String PRODUCT = DEEP_LINK + "/product/";

    public static final String DEFAULT_BRAND = "ALGERIA-MARKET";

    public static final int SPLASH_DISPLAY_LENGTH = 0;
    public static final int IN_APP_UPDATE = 2020;

    /**
     * In DecimalFormat syntax this groups thousands and keeps at most two fraction digits, so
     * 1234.5 becomes "1,234.5" and 1234.567 becomes "1,234.57".
     */
    public static final String PATTERN = "#,###.##";

    public static String WEB = "https://api.example/public/api/";

    public static String DEFAULT_IMAGE = "https://shop.example/wp-content/uploads/woocommerce-placeholder.png";

    public static final java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("^[a-zA-Z0-9_!#$%&'*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+$");

    public static final String URL_APP_PLAY_STORE = "https://play.google.com/store/apps/details?id=";

    public static final int RATING_MIN_COUNT_TO_SHOW = 0;

    /**
     * Log tag used by AppWoocommerce.printHashKey.
     */
    public static final String TAG = "TAG";
    public static final String KEY_SHARED_PREFERENCES = "SHARED_PREFERENCES";
    public static final String LIST_CART = "LIST_CART";
    public static final String LIST_WISHLIST = "LIST_WISHLIST";
    public static final String LANGUAGE = "LANGUAGE";
    public static final String KEY_SEARCH = "SEARCH";

    public static final String PAGE_TITLE = "PAGE_TITLE";
    public static final String LINK = "LINK";

    //Theme
    public static final String DARK = "DARK";
    public static final String LIGHT = "LIGHT";
    public static final String DEFAULT = "DEFAULT";

    public static final String SESSION = "SESSION";
    /**
     * Keeps the same spelling in both its name and its value.
     */
    public static final String uui = "uui";

    public static final String dispatched = "dispatched";
    public static final String outofstock = "outofstock";

    //product_status
    public static final String trash = "trash";
    public static final String DEFAULT_PRODUCT_STATUS = "publish";

    public static final String shop_email = "shop_email";
    public static final String shop_phone = "shop_phone";
    public static final String shop_messenger = "shop_messenger";
    public static final String shop_whatsapp = "shop_whatsapp";
    public static final String shop_facebook_group = "shop_facebook_group";
    public static final String shop_telegram = "shop_telegram";
    public static final String shop_instagram = "shop_instagram";

    //Order
    public static final String order_id = "order_id";

    /**
     * Several of these names differ from their values; the value, not the field name, is what gets
     * stored and sent.
     */
    public static final String order_first_name = "first_name";
    public static final String order_last_name = "last_name";
    public static final String username = "username";
    public static final String full_name = "full_name";

    public static final String order_town = "town";
    public static final String order_phone = "phone";
    public static final String order_notes = "notes";
    public static final String _shipping_tracking_number = "_shipping_tracking_number";
    public static final String _latest_tracking_status = "_latest_tracking_status";
    /**
     * Holds the same string as on_hold below, so a comparison against either one gives the same
     * result.
     */
    public static final String DEFAULT_ORDER_STATUS = "on-hold";
    public static final String local_pickup = "local_pickup";
    public static final String cod = "cod";

    public static final String all = "all";

    //Status: ["pending", "rejected", "approved", "paid"]
    public static final String pending = "pending";
    public static final String rejected = "rejected";
    public static final String approved = "approved";
    public static final String paid = "paid";

    public static final String failed = "failed";
    public static final String processing = "processing";
    public static final String cancelled = "cancelled";
    public static final String refunded = "refunded";
    public static final String on_hold = "on-hold";
    public static final String completed = "completed";
    public static final String refused = "refused";
    public static final String waiting_for_payment = "waiting_for_payment";
    /**
     * Uses a hyphen, while waiting_for_payment uses underscores; each string must match exactly.
     */
    public static final String awaiting_shipping = "awaiting-shipping";

    public static final String cart_count = "cart_count";

    public static final String is_obligated = "is_obligated";

    //codes of QR
    public static final String aff_id = "aff_id";
    public static final String customer_id = "customer_id";
    public static final String product_id = "product_id";
    public static final String category_id = "category_id";

    public static final String commission = "commission";

    public static final String aff_email = "aff_email";
    public static final String aff_phone = "aff_phone";

    public static final String rtwalwm_fixed_commission_box = "rtwalwm_fixed_commission_box";
    public static final String category = "category";
    public static final String affiliate = "affiliate";

    public static final String aff_code = "@ID";

    public static final String unpaid = "unpaid";

    public static final String variable = "variable";

    //opt
    public static final String slug = "slug";
    public static final String title = "title";
    public static final String count = "count";
    public static final String date = "date";

    public static final String rating = "rating";
    public static final String popularity = "popularity";
    public static final String price = "price";

    public static final String desc = "desc";
    public static final String asc = "asc";
    /**
     * The four-letter text "null", not a null reference.
     */
    public static final String _null = "null";

    public static final String invitation_message = "invitation_message";
    public static final String min_requested_amount = "min_requested_amount";

    /**
     * All three use HH, the 0–23 hour field of the server's timestamps. Format 3's 'Z' is a
     * quoted literal, so no zone is read from it.
     */
    public static final String dateFormat_1 = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormat_2 = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String dateFormat_3 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Unlike most of these, it is not final and can be reassigned.
     */
    public static String privacy_policy = "privacy_policy";

    public static final String black = "black";

    /**
     * Page size used when requesting lists in pages.
     */
    public static final int PER_PAGE = 25;

    public static final String Google = "Google";
    public static final String Facebook = "Facebook";

}
