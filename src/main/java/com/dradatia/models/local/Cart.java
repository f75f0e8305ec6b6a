package com.dradatia.models.local;

import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.Variation;

/**
 * A cart line kept in shared preferences. variation is null for a product without variations.
 */
public class Cart {
    private Product product;
    private Variation variation;
    private int quantity;

    public Cart(Product product, Variation variation, int quantity) {
        this.product = product;
        this.variation = variation;
        this.quantity = quantity;
    }

    public Product getProduct() {
        return product;
    }

    public Variation getVariation() {
        return variation;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
