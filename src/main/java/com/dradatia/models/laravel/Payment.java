/*
 * Holds one payment request: the amount, the request date, the payment status and the account name
 * and number. Its ids and some other strings can be set but not read back.
 */
package com.dradatia.models.laravel;

/**
 * A payment request of the affiliate. pay_status is "unpaid" until it is paid; updated_at then
 * tells when.
 */
public class Payment {
    private String uid, request_date, pay_status, batch_id, account_name, account_number, has_baridimob, updated_at;
    /**
     * The int and double fields start at 0 and 0.0 when never set, while each unset String field
     * stays null.
     */
    private int aff_id;
    private double amount;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAff_id(int aff_id) {
        this.aff_id = aff_id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRequest_date() {
        return request_date;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    /**
     * Takes a String, not a boolean; the class never checks its content.
     */
    public void setHas_baridimob(String has_baridimob) {
        this.has_baridimob = has_baridimob;
    }

    /**
     * The only field that has a getter and no setter.
     */
    public String getUpdated_at() {
        return updated_at;
    }
}
