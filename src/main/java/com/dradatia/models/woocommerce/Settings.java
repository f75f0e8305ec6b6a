package com.dradatia.models.woocommerce;

/**
 * The settings of a shipping zone method; only the cost is read.
 */
public class Settings {
    private Cost cost;

    public Cost getCost() {
        return cost;
    }
}
