/*
 * Models a shop order: status, customer, billing address, line items, shipping lines and meta
 * data. The app fills these through the setters and reads them back through the getters. Each
 * LineItem is one product line and each ShippingLine one shipping charge. total is the whole
 * order's amount as text.
 */
package com.dradatia.models.woocommerce;

import java.util.List;

/**
 * Prices are decimal strings. uid is the signed-in user's id that the shop API checks.
 */
public class Order {
    /**
     * id can only be read, so the app never assigns it. customer_id links the order to a
     * Customer's id.
     */
    private int id, customer_id;
    /**
     * payment_method and payment_method_title can only be set, and date_created can only be read.
     */
    private String uid, status, date_created, total, customer_note, payment_method, payment_method_title;
    private Billing billing;
    /**
     * Both lists are null until set, so code that iterates them checks for null first.
     */
    private List<LineItem> line_items;
    private List<ShippingLine> shipping_lines;
    private List<MetaData> meta_data;

    public int getId() {
        return id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCustomer_note() {
        return customer_note;
    }

    public void setCustomer_note(String customer_note) {
        this.customer_note = customer_note;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setPayment_method_title(String payment_method_title) {
        this.payment_method_title = payment_method_title;
    }

    public Billing getBilling() {
        return billing;
    }

    public void setBilling(Billing billing) {
        this.billing = billing;
    }

    public List<LineItem> getLine_items() {
        return line_items;
    }

    public void setLine_items(List<LineItem> line_items) {
        this.line_items = line_items;
    }

    public List<ShippingLine> getShipping_lines() {
        return shipping_lines;
    }

    public void setShipping_lines(List<ShippingLine> shipping_lines) {
        this.shipping_lines = shipping_lines;
    }

    public List<MetaData> getMeta_data() {
        return meta_data;
    }

    public void setMeta_data(List<MetaData> meta_data) {
        this.meta_data = meta_data;
    }
}
