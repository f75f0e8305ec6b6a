package com.dradatia.models.laravel;

/**
 * A town (commune) of a wilaya.
 */
public class Town {
    private String town;

    public String getTown() {
        return town;
    }
}
