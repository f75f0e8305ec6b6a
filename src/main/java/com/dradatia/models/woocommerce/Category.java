package com.dradatia.models.woocommerce;

/**
 * image is null for a category without one.
 */
public class Category {
    private int id, count;
    private String name;
    private Image image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }
}
