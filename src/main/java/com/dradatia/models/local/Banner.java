package com.dradatia.models.local;

/**
 * A home-screen banner: the image at guid, opening url when tapped.
 */
public class Banner {
    private String guid, url;

    public String getGuid() {
        return guid;
    }

    public String getUrl() {
        return url;
    }
}
