/*
 * Describes one line of an order: which product and variation, how many units, and details such as
 * name, sku, line total and image. Setters cover the ids, quantity and name, which the app fills
 * when building an order; sku, total and image can only be read.
 */
package com.dradatia.models.woocommerce;

/**
 * variation_id is 0 for a product without variations. total is the line's total, not the unit
 * price.
 */
public class LineItem {
    /**
     * All three are ints, so any of them left out of the data reads as 0.
     */
    private int product_id, variation_id, quantity;
    private String name, sku, total;
    private Image image;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setVariation_id(int variation_id) {
        this.variation_id = variation_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public String getTotal() {
        return total;
    }

    public Image getImage() {
        return image;
    }
}
