package com.dradatia.models.woocommerce;

import java.util.List;

/**
 * A product attribute lists its options; a variation's attribute holds the one option it has.
 */
public class Attribute {
    private String name, option;
    private List<String> options;

    public String getName() {
        return name;
    }

    public String getOption() {
        return option;
    }

    public List<String> getOptions() {
        return options;
    }
}
