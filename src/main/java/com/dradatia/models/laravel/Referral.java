/*
 * Stores a single referral record: the ids that tie it to an affiliate and an order, its status,
 * amount and date, and payment and device details. Most fields can only be set. order_id, date,
 * status, amount and message can also be read, and order_status can only be read.
 */
package com.dradatia.models.laravel;

/**
 * A commission earned on an order (order_id 0 for a manual referral). status runs from 0 (on hold)
 * to 4 (waiting for payment); order_status is the order's "wc-" status, null when unknown.
 */
public class Referral {
    /**
     * All text fields, dates included, are plain Strings; nothing here parses or checks their
     * format.
     */
    private String uid, order_status, batch_id, date, currency, product_details, payment_type, device, payment_create_date, payment_update_date, message, ip;
    /**
     * These ints and amount start at 0 when never set, so a Referral created without setStatus or
     * setOrder_id reports 0 for both.
     */
    private int aff_id, type, order_id, status, capped, signed_up_id;
    private double amount;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAff_id(int aff_id) {
        this.aff_id = aff_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    /**
     * No setter exists for this field, so nothing in this class assigns it.
     */
    public String getOrder_status() {
        return order_status;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCapped(int capped) {
        this.capped = capped;
    }

    /**
     * Kept separately from amount; nothing here converts between currencies.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProduct_details(String product_details) {
        this.product_details = product_details;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setSigned_up_id(int signed_up_id) {
        this.signed_up_id = signed_up_id;
    }

    public void setPayment_create_date(String payment_create_date) {
        this.payment_create_date = payment_create_date;
    }

    public void setPayment_update_date(String payment_update_date) {
        this.payment_update_date = payment_update_date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
