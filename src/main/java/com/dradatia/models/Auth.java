package com.dradatia.models;

/**
 * Body of the shop API's POST routes. Each route reads the keys it needs; the numbers are
 * boxed so a key left unset is not sent, and a null referral_status asks for every status.
 */
public class Auth {
    private String uid, email, order_status;
    private Integer aff_id, order_id, page, per_page, referral_status;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAff_id(Integer aff_id) {
        this.aff_id = aff_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setReferral_status(Integer referral_status) {
        this.referral_status = referral_status;
    }
}
