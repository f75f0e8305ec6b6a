package com.dradatia.models.woocommerce;

public class Image {
    private String name, src, woocommerce_thumbnail, woocommerce_single;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getWoocommerce_thumbnail() {
        return woocommerce_thumbnail;
    }

    public void setWoocommerce_thumbnail(String woocommerce_thumbnail) {
        this.woocommerce_thumbnail = woocommerce_thumbnail;
    }

    public String getWoocommerce_single() {
        return woocommerce_single;
    }

    public void setWoocommerce_single(String woocommerce_single) {
        this.woocommerce_single = woocommerce_single;
    }
}
