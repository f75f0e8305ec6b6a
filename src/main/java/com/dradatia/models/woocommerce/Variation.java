/*
 * Models one variation of a product with its own prices, sale flag, sku, description, image and
 * the attributes that set it apart. Each Attribute here carries a single option, and together they
 * say which choice this variation matches.
 */
package com.dradatia.models.woocommerce;

import java.util.List;

/**
 * id is boxed; callers take intValue(). image is null for a variation without its own.
 */
public class Variation {
    private Integer id;
    private String description, sku, price, regular_price;
    private boolean on_sale;
    private Image image;
    private List<Attribute> attributes;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getRegular_price() {
        return regular_price;
    }

    public boolean getOn_sale() {
        return on_sale;
    }

    public Image getImage() {
        return image;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }
}
