package com.dradatia.models.woocommerce;

/**
 * The cost setting of a shipping zone method.
 */
public class Cost {
    private String value;

    public String getValue() {
        return value;
    }
}
