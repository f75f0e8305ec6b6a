/*
 * Checks Util's static helpers through their return values: parsing and formatting prices,
 * totalling a cart's price, commission and quantity, looking up meta data, reformatting dates with
 * the Config patterns, and listing order lines. Test products carry a commission under a fixed
 * meta key, and test variations carry only an id and a price. Every floating-point check uses a
 * delta of 0, so results must be exact.
 */
package com.dradatia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dradatia.models.local.Cart;
import com.dradatia.models.woocommerce.LineItem;
import com.dradatia.models.woocommerce.MetaData;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.Variation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Util's rules, each with its branches. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Gson gson = new Gson();

    /**
     * Puts the commission under the meta key "rtwalwm_fixed_commission_box", which
     * calcCommissionTotal reads, as the totals test shows.
     */
    private Product product(String price, String commission) {
        return gson.fromJson("{\"price\":\"" + price + "\",\"meta_data\":[{\"key\":\"rtwalwm_fixed_commission_box\",\"value\":\""
                + commission + "\"}]}", Product.class);
    }

    private Variation variation(String price) {
        return gson.fromJson("{\"id\":201,\"price\":\"" + price + "\"}", Variation.class);
    }

    /**
     * The anonymous TypeToken subclass keeps the generic List<MetaData> type, which Gson needs in
     * order to build MetaData elements.
     */
    private List<MetaData> meta(String json) {
        return gson.fromJson(json, new TypeToken<List<MetaData>>() {
        }.getType());
    }

    // Prices

    @Test
    public void pricesParseEmptyAsZeroAndShowAtMostTwoDecimals() {
        assertEquals(0, Util.checkValue(""), 0);
        assertEquals(12.5, Util.checkValue("12.5"), 0);
        // Text after the number is not stripped, so a price with a unit throws.
        assertThrows(NumberFormatException.class, () -> Util.checkValue("12 DA"));

        // Whole amounts get comma grouping and no decimals.
        assertEquals("1,234", Util.formatPrice("1234"));
        // 1234.567 is rounded to two places: 1,234.57.
        assertEquals("1,234.57", Util.formatPrice(1234.567));
        assertEquals("1,500", Util.formatPrice(1500.0));
        assertEquals("0", Util.formatPrice(""));
        // An Integer argument fails with ClassCastException, so callers must pass a Double or a
        // String.
        assertThrows(ClassCastException.class, () -> Util.formatPrice(1500));
    }

    // Cart totals

    @Test
    public void cartTotalsTakeTheVariationPriceButTheProductCommission() {
        List<Cart> cart = new ArrayList<>();
        cart.add(new Cart(product("1800", "250"), null, 2));
        // a variation line is priced by the variation, its commission still comes from the product
        cart.add(new Cart(product("1800", "250"), variation("1600"), 1));
        // A product with an empty price and no meta data counts as 0 in both totals.
        cart.add(new Cart(gson.fromJson("{\"price\":\"\",\"meta_data\":[]}", Product.class), null, 3));

        // 2 × 1800 + 1 × 1600 = 5200: the variation line's price replaces the product's price.
        assertEquals(2 * 1800 + 1600 + 3 * 0, Util.calcCheckOutPrice(cart), 0);
        // 2 × 250 + 1 × 250 = 750: the variation line still takes the product's commission.
        assertEquals(2 * 250 + 250 + 3 * 0, Util.calcCommissionTotal(cart), 0);
        // The count adds quantities, 2 + 1 + 3 = 6, not lines.
        assertEquals(6, Util.getTotalQuantityOfCart(cart));

        assertEquals(0, Util.calcCheckOutPrice(Collections.emptyList()), 0);
        assertEquals(0, Util.calcCommissionTotal(Collections.emptyList()), 0);
        assertEquals(0, Util.getTotalQuantityOfCart(Collections.emptyList()));
    }

    // Meta data

    @Test
    public void metaDataLookupIgnoresCaseTakesTheFirstMatchAndDefaultsToZero() {
        List<MetaData> metaData = meta("[{\"key\":\"_shipping_tracking_number\",\"value\":\"yal-1\"},"
                + "{\"key\":\"_SHIPPING_TRACKING_NUMBER\",\"value\":\"yal-2\"}]");
        // The key matches both entries regardless of case, and the first one in the list wins.
        assertEquals("yal-1", Util.getValueOfKey(metaData, "_Shipping_Tracking_Number"));
        // A missing key gives the string "0", not null, and so does an empty list.
        assertEquals("0", Util.getValueOfKey(metaData, "_latest_tracking_status"));
        assertEquals("0", Util.getValueOfKey(Collections.emptyList(), "commission"));
    }

    // Dates

    @Test
    public void datesReadTheConfigFormatsAndKeepWhatTheyCannotRead() {
        // The output is a two-digit day, the full English month, the year, and 24-hour time.
        assertEquals("02 June 2024, 09:05", Util.formatDate("2024-06-02 09:05:00", Config.dateFormat_1));
        // noon and afternoon hours are read on the 0-23 clock
        assertEquals("10 May 2024, 14:20", Util.formatDate("2024-05-10T14:20:00", Config.dateFormat_2));
        assertEquals("02 June 2024, 12:30", Util.formatDate("2024-06-02 12:30:00", Config.dateFormat_1));
        // 'Z' is a literal: no zone is applied
        assertEquals("02 June 2024, 09:05", Util.formatDate("2024-06-02T09:05:00.000Z", Config.dateFormat_3));
        // text after the date is ignored; unreadable text comes back unchanged
        assertEquals("02 June 2024, 09:05", Util.formatDate("2024-06-02 09:05:00 UTC", Config.dateFormat_1));
        // Text that cannot be parsed is returned as given.
        assertEquals("hier", Util.formatDate("hier", Config.dateFormat_1));
        // A "T"-separated timestamp does not fit dateFormat_1, so it comes back unchanged.
        assertEquals("2024-06-02T09:05:00", Util.formatDate("2024-06-02T09:05:00", Config.dateFormat_1));
    }

    // Order lines

    @Test
    public void orderLinesAreListedAndCountedByQuantity() {
        LineItem pan = new LineItem();
        pan.setName("Poêle");
        pan.setQuantity(2);
        LineItem shirt = new LineItem();
        shirt.setName("T-shirt");
        shirt.setQuantity(1);
        // The list starts with a newline, and each item is written as "[name/Qté:quantity]"
        // followed by a newline.
        assertEquals("\n[Poêle/Qté:2]\n[T-shirt/Qté:1]\n", Util.getLineItemsList(Arrays.asList(pan, shirt)));
        assertEquals("\n", Util.getLineItemsList(Collections.emptyList()));
        // Quantities are summed: 2 + 1 = 3.
        assertEquals(3, Util.getTotalQuantityOfItemsList(Arrays.asList(pan, shirt)));
    }
}
