package com.dradatia.models.woocommerce;

/**
 * A shipping method of a zone. Its fee is settings.cost.value, a text that may use "," as the
 * decimal separator.
 */
public class ShippingZoneMethods {
    private String method_id, title;
    private Settings settings;

    public String getMethod_id() {
        return method_id;
    }

    public String getTitle() {
        return title;
    }

    public Settings getSettings() {
        return settings;
    }
}
