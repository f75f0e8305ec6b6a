package com.dradatia.models.woocommerce;

/**
 * Values are kept as text; callers parse numbers themselves.
 */
public class MetaData {
    private String key, value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
