/*
 * Holds one image's name and its addresses as text: src and the two sized variants,
 * woocommerce_thumbnail and woocommerce_single.
 */
package com.dradatia.models.woocommerce;

public class Image {
    private String name, src, woocommerce_thumbnail, woocommerce_single;

    public String getName() {
        return name;
    }

    public String getSrc() {
        return src;
    }

    public String getWoocommerce_thumbnail() {
        return woocommerce_thumbnail;
    }

    public String getWoocommerce_single() {
        return woocommerce_single;
    }
}
