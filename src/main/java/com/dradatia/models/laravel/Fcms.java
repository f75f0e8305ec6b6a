package com.dradatia.models.laravel;

/**
 * FCM token of a device, registered for the affiliate through fcms/verify.
 */
public class Fcms {
    private String uid, token, device_type;
    private int aff_id;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAff_id(int aff_id) {
        this.aff_id = aff_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
