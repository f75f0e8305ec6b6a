package com.dradatia.models.laravel;

/**
 * FCM token of a device, registered for the affiliate through fcms/verify.
 */
public class Fcms {
    private String uid, token, device_type;
    private int aff_id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getAff_id() {
        return aff_id;
    }

    public void setAff_id(int aff_id) {
        this.aff_id = aff_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
