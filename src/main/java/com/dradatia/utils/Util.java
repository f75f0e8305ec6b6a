/*
 * Static helpers for a shop client built on the woocommerce model classes: parsing and formatting
 * price strings, summing cart prices, commissions and quantities, reading product metadata,
 * formatting dates and order-line text, flagging empty text fields and sending analytics events.
 * Every price string from products and variations goes through checkValue, so the money sums and
 * the analytics values share its rule that an empty string counts as zero. The analytics helpers
 * build Bundles for Facebook app events, Firebase Analytics or both, each tagged with the DZD
 * currency code.
 */
package com.dradatia.utils;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dradatia.R;
import com.dradatia.models.local.Cart;
import com.dradatia.models.woocommerce.Category;
import com.dradatia.models.woocommerce.LineItem;
import com.dradatia.models.woocommerce.MetaData;
import com.dradatia.models.woocommerce.Product;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {

    /**
     * Shared by every instance and written only by the public constructor, so the most recent
     * construction replaces any earlier context.
     */
    static Context context;

    private Util() {

    }

    public Util(Context context) {
        Util.context = context;
    }


    /**
     * Renders a price as grouped text with at most two decimals.
     */
    public static String formatPrice(@NonNull Object value) {


        // Only String or Double input works: text goes through checkValue, and anything else is
        // cast to double, which throws ClassCastException for an Integer, for instance.
        double valueDouble = value instanceof String ? Util.checkValue((String) value) : (double) value;

        // The pattern caps the fraction at two digits with half-even rounding, so 1234.567 becomes
        // 1,234.57; the grouping and decimal symbols follow the default locale.
        DecimalFormat formatter = new DecimalFormat("#,###.##");
        formatter.setMinimumFractionDigits(Config.MINIMUM_FRACTION_DIGITS);
        return formatter.format(valueDouble);


    }

    /**
     * Turns a price string into a double, treating "" as 0; non-numeric text throws
     * NumberFormatException from parseDouble.
     */
    public static double checkValue(String str) {
        if (str.isEmpty()) return 0;
        return Double.parseDouble(str);
    }

    /**
     * Sends sign-up only to Firebase, with the sign-in method as its single parameter.
     */
    public static void logEventSignUp(@NonNull Context context, @NonNull String method) {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);

    }

    /**
     * Logs one add-to-cart to both analytics services; the product must have at least one
     * category, since the first category's name becomes the content type.
     */
    public static void logEventAddedToCart(@NonNull Context context, @NonNull Product product) {

        AppEventsLogger fbLogger = AppEventsLogger.newLogger(context);
        Bundle fbBundle = new Bundle();
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, product.getCategories().get(0).getName());
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.getSku());
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, product.getName());
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "DZD");
        // An empty price string is logged as a value of 0 because it passes through checkValue.
        fbLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, checkValue(product.getPrice()), fbBundle);


        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "DZD");
        bundle.putString(FirebaseAnalytics.Param.VALUE, product.getPrice());
        // Item details go in a nested Bundle; the quantity is always 1 because this event stands
        // for a single add.
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSku());
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getName());
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategories().get(0).getName());
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "ALGERIA-MARKET");
        bundle2.putInt(FirebaseAnalytics.Param.QUANTITY, 1);
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, checkValue(product.getPrice()));
        bundle.putBundle(FirebaseAnalytics.Param.ITEMS, bundle2);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);

    }

    /**
     * Sends the raw search text to both services, Facebook as a searched event and Firebase as a
     * search event.
     */
    public static void logEventSearch(@NonNull Context context, @NonNull String text) {
        AppEventsLogger fbLogger = AppEventsLogger.newLogger(context);
        Bundle fbBundle = new Bundle();
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, text);
        fbLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, fbBundle);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, text);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);


    }

    /**
     * Logs a purchase only to Facebook, as a logPurchase call rather than a plain event, so the
     * total and currency travel as the purchase amount.
     */
    public static void logEventCheckout(@NonNull Context context, @NonNull String orderId, @NonNull List<Cart> carts, double totalPrice) {

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, orderId);
        // The whole cart list is serialized to JSON with Gson and sent as the description.
        parameters.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, new Gson().toJson(carts));
        // Counts cart lines, not units: a single line with quantity 3 gives 1 here.
        parameters.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, carts.size());
        parameters.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 0);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "DZD");

        logger.logPurchase(BigDecimal.valueOf(totalPrice), Currency.getInstance("DZD"), parameters);


    }

    /**
     * Logs a product view; on the Firebase side it is sent as select-content with only the nested
     * item Bundle and no top-level currency or value.
     */
    public static void logEventViewedContent(@NonNull Context context, @NonNull Product product) {

        AppEventsLogger fbLogger = AppEventsLogger.newLogger(context);
        Bundle fbBundle = new Bundle();
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, product.getCategories().get(0).getName());
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.getSku());
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, product.getName());
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "DZD");
        fbLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, checkValue(product.getPrice()), fbBundle);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSku());
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getName());
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategories().get(0).getName());
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "ALGERIA-MARKET");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, checkValue(product.getPrice()));
        bundle.putBundle(FirebaseAnalytics.Param.ITEMS, bundle2);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    /**
     * Logs a wishlist add with the same product fields as the add-to-cart event, minus the
     * quantity.
     */
    public static void logEventWishlist(@NonNull Context context, @NonNull Product product) {

        AppEventsLogger fbLogger = AppEventsLogger.newLogger(context);
        Bundle fbBundle = new Bundle();
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.getSku());
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, product.getCategories().get(0).getName());
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, product.getName());
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "DZD");
        fbLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, checkValue(product.getPrice()), fbBundle);


        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "DZD");
        bundle.putString(FirebaseAnalytics.Param.VALUE, product.getPrice());
        Bundle bundle2 = new Bundle();
        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, product.getSku());
        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getName());
        bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategories().get(0).getName());
        bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, "ALGERIA-MARKET");
        bundle2.putDouble(FirebaseAnalytics.Param.PRICE, checkValue(product.getPrice()));
        bundle.putBundle(FirebaseAnalytics.Param.ITEMS, bundle2);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle);

    }


    /**
     * Returns the error body re-serialized as compact JSON text, or a fixed French fallback
     * message when the body does not parse as a JSON object.
     */
    public static String getMessageError(@NonNull String errorBody) {

        try {
            JSONObject jObjError = new JSONObject(errorBody);
            return jObjError.toString();

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            return "une erreur s'est produite";
        }

    }


    /**
     * Sums each cart line's unit price times its quantity.
     */
    public static double calcCheckOutPrice(@NonNull List<Cart> listCart) {


        double priceProduct = 0;

        for (int i = 0; i < listCart.size(); i++) {

            // A line's variation price wins over the product price when a variation is set; lines
            // priced "100" with quantity 2 and a variation at "50" with quantity 1 total 250.
            priceProduct += (listCart.get(i).getVariation() == null ? Util.checkValue(listCart.get(i).getProduct().getPrice()) : Util.checkValue(listCart.get(i).getVariation().getPrice())) * listCart.get(i).getQuantity();

        }

        return priceProduct;


    }

    /**
     * Sums the fixed commission read from each product's metadata, times the line quantity.
     */
    public static double calcCommissionTotal(@NonNull List<Cart> listCart) {


        double valueTotal = 0;
        for (int i = 0; i < listCart.size(); i++) {

            // A product without the key contributes 0, since getValueOfKey then returns "0"; a
            // value of "30" with quantity 3 adds 90.
            valueTotal = valueTotal + (Util.checkValue(Util.getValueOfKey(listCart.get(i).getProduct().getMeta_data(), "rtwalwm_fixed_commission_box")) * listCart.get(i).getQuantity());

        }

        return valueTotal;


    }

    /**
     * Returns the value of the first metadata entry whose key matches case-insensitively, or "0"
     * when none does, so callers can hand the result straight to checkValue.
     */
    @NonNull
    public static String getValueOfKey(@NonNull List<MetaData> metaDataList, @NonNull String keyValue) {


        for (int i = 0; i < metaDataList.size(); i++) {

            if (metaDataList.get(i).getKey().equalsIgnoreCase(keyValue))
                return metaDataList.get(i).getValue();

        }

        return "0";

    }

    /**
     * Maps the SIM's country ISO code to a calling-code string through the CountryCodes array
     * resource, falling back to "213" when no entry matches.
     */
    @NonNull
    public static String getCountryZipCode(@NonNull Context context) {
        String CountryID = "";
        String CountryZipCode = "213";

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The SIM code is upper-cased so it compares against the resource entries, which this code
        // assumes hold upper-case codes.
        CountryID = manager.getSimCountryIso().toUpperCase();
        String[] arrContryCode = context.getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < arrContryCode.length; i++) {
            // Each entry must be "code,ISO", such as "44,GB"; an entry without a comma makes
            // arrDict[1] throw ArrayIndexOutOfBoundsException.
            String[] arrDict = arrContryCode[i].split(",");
            if (arrDict[1].trim().equals(CountryID.trim())) {
                CountryZipCode = arrDict[0];
                break;
            }
        }
        return CountryZipCode;
    }

    /**
     * Reparses a date string from the given pattern into "dd MMMM yyyy, HH:mm", with month names
     * in the default locale.
     */
    @NonNull
    public static String formatDate(@NonNull String dateInput, @NonNull String fromFormat) {


        DateFormat inputDateFormat = new SimpleDateFormat(fromFormat);
        DateFormat outputDateFormat = new SimpleDateFormat("dd MMMM yyyy, HH:mm");


        // Starting from the input means a string that fails to parse is returned unchanged,
        // because the catch below leaves outputDate alone.
        String outputDate = dateInput;


        try {
            Date date = inputDateFormat.parse(dateInput);
            outputDate = outputDateFormat.format(date);

        } catch (ParseException pe) {

        }

        return outputDate;


    }

    /**
     * Builds readable order text: a leading newline, then one "[name/Qté:qty]" per line item, each
     * followed by a newline; two items give "\n[A/Qté:2]\n[B/Qté:1]\n", and an empty list gives
     * "\n".
     */
    @NonNull
    public static String getLineItemsList(@NonNull List<LineItem> lineItemList) {


        String valueToReturn = "\n";
        for (int i = 0; i < lineItemList.size(); i++) {
            LineItem lineItem = lineItemList.get(i);
            valueToReturn += ("[" + lineItem.getName() + "/Qté:" + lineItem.getQuantity() + "]\n");
        }
        return valueToReturn;


    }

    /**
     * Adds up the quantities of all cart lines; an empty list gives 0.
     */
    public static int getTotalQuantityOfCart(@NonNull List<Cart> carts) {
        int qteTotal = 0;
        for (int i = 0; i < carts.size(); i++) {

            qteTotal = qteTotal + carts.get(i).getQuantity();

        }
        return qteTotal;
    }

    public static int getTotalQuantityOfItemsList(@NonNull List<LineItem> lineItemList) {
        int qteTotal = 0;
        for (int i = 0; i < lineItemList.size(); i++) {

            // Each quantity goes through Integer.valueOf, so it must be an integer or integer
            // text.
            qteTotal = qteTotal + Integer.valueOf(lineItemList.get(i).getQuantity());

        }
        return qteTotal;
    }

    /**
     * Marks each blank field, whitespace-only included, with the required-field message and clears
     * the error on the rest; it returns nothing, so callers must check the fields themselves to
     * decide whether to proceed.
     */
    public static void showError(@NonNull List<EditText> listView, @NonNull Context context) {

        for (int i = 0; i < listView.size(); i++) {
            if (listView.get(i).getText().toString().trim().isEmpty())
                listView.get(i).setError(context.getString(R.string.this_field_is_required));
            else
                listView.get(i).setError(null);
        }


    }


}
