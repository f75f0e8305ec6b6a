/*
 * Holds one shipping charge of an order: the method's id and title and its total as text. Only the
 * title can be read back.
 */
package com.dradatia.models.woocommerce;

public class ShippingLine {
    private String method_id, method_title, total;

    public void setMethod_id(String method_id) {
        this.method_id = method_id;
    }

    public String getMethod_title() {
        return method_title;
    }

    public void setMethod_title(String method_title) {
        this.method_title = method_title;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
