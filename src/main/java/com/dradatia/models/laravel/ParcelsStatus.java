/*
 * Plain holder for one status entry of a tracked parcel: its date, tracking code, status text,
 * reason and the wilaya and commune it relates to, each stored by id and by name. The date_status,
 * status and reason fields share their names with the three TextViews in RowTrackingBinding.
 */
package com.dradatia.models.laravel;

public class ParcelsStatus {
    private String date_status, tracking, status, reason, wilaya_name, commune_name;
    /**
     * Both ids default to 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int wilaya_id, commune_id;

    public String getDate_status() {
        return date_status;
    }

    public void setDate_status(String date_status) {
        this.date_status = date_status;
    }

    public String getTracking() {
        return tracking;
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getWilaya_id() {
        return wilaya_id;
    }

    public void setWilaya_id(int wilaya_id) {
        this.wilaya_id = wilaya_id;
    }

    public int getCommune_id() {
        return commune_id;
    }

    public void setCommune_id(int commune_id) {
        this.commune_id = commune_id;
    }

    public String getWilaya_name() {
        return wilaya_name;
    }

    public void setWilaya_name(String wilaya_name) {
        this.wilaya_name = wilaya_name;
    }

    public String getCommune_name() {
        return commune_name;
    }

    public void setCommune_name(String commune_name) {
        this.commune_name = commune_name;
    }
}
