/*
 * Models a catalog product with prices, stock, ratings, images, categories and attributes, plus
 * the ids of its variations and related products. Every field here can only be read through its
 * getter. Each id in variations names a Variation, which carries that choice's own prices and
 * image.
 */
package com.dradatia.models.woocommerce;

import java.util.List;

/**
 * Prices are decimal strings, empty when the product has none. variations and related_ids hold
 * product ids. A missing stock_quantity reads as 0.
 */
public class Product {
    /**
     * rating_count is an int but average_rating is text, so the average must be parsed before any
     * arithmetic.
     */
    private int id, stock_quantity, rating_count;
    private String name, type, sku, price, regular_price, stock_status, description, short_description, average_rating;
    /**
     * on_sale is a primitive boolean, so it reads false when the data leaves it out.
     */
    private boolean on_sale;
    private List<Image> images;
    private List<Category> categories;
    /**
     * Each attribute lists its options. The product screen picks from them and keeps each choice
     * as an Option.
     */
    private List<Attribute> attributes;
    private List<Integer> variations, related_ids;
    private List<MetaData> meta_data;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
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

    public String getStock_status() {
        return stock_status;
    }

    public int getStock_quantity() {
        return stock_quantity;
    }

    public String getDescription() {
        return description;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getAverage_rating() {
        return average_rating;
    }

    public int getRating_count() {
        return rating_count;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public List<Integer> getVariations() {
        return variations;
    }

    public List<Integer> getRelated_ids() {
        return related_ids;
    }

    public List<MetaData> getMeta_data() {
        return meta_data;
    }
}
