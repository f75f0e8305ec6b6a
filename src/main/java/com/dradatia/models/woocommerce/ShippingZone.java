/*
 * Holds a shipping zone's numeric id and display name, both read-only.
 */
package com.dradatia.models.woocommerce;

public class ShippingZone {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
