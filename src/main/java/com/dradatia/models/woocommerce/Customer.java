/*
 * Represents a shop customer account: identity fields, a Billing address and free-form MetaData
 * entries. Setters cover the fields the app fills in itself; username and role can only be read.
 */
package com.dradatia.models.woocommerce;

import java.util.List;

/**
 * uid is the signed-in user's id that the shop API checks with each request. role "black" marks
 * an account the administrator has blocked.
 */
public class Customer {
    /**
     * id is an int, so it reads 0 until assigned.
     */
    private int id;
    private String uid, email, username, first_name, last_name, role;
    private Billing billing;
    /**
     * Each entry is one key/value pair. The list is null until set, so callers check before
     * iterating.
     */
    private List<MetaData> meta_data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getRole() {
        return role;
    }

    public Billing getBilling() {
        return billing;
    }

    public void setBilling(Billing billing) {
        this.billing = billing;
    }

    public List<MetaData> getMeta_data() {
        return meta_data;
    }

    public void setMeta_data(List<MetaData> meta_data) {
        this.meta_data = meta_data;
    }
}
