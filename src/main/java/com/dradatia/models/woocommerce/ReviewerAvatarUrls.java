/*
 * Holds the three avatar URLs that Gson reads from the JSON keys "24", "48" and "96" into the
 * fields _24, _48 and _96. The @Expose marks only matter when Gson is built to exclude fields
 * without them. The extra-properties map is an ordinary field under its own key, so other unknown
 * keys are dropped rather than collected.
 */
package com.dradatia.models.woocommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class ReviewerAvatarUrls {

    @Expose
    @SerializedName("24")
    private String _24;
    @Expose
    @SerializedName("48")
    private String _48;
    @Expose
    @SerializedName("96")
    private String _96;
    @Expose
    @SerializedName("additional_properties")
    private Map<String, Object> additional_properties = new HashMap<>();

    /**
     * @return The _24
     */
    public String get24() {
        return _24;
    }

    /**
     * @param _24 The 24
     */
    public void set24(String _24) {
        this._24 = _24;
    }

    /**
     * @return The _48
     */
    public String get48() {
        return _48;
    }

    /**
     * @param _48 The 48
     */
    public void set48(String _48) {
        this._48 = _48;
    }

    /**
     * @return The _96
     */
    public String get96() {
        return _96;
    }

    /**
     * @param _96 The 96
     */
    public void set96(String _96) {
        this._96 = _96;
    }

    /**
     * @return The additional_properties
     */
    public Map<String, Object> getAdditional_properties() {
        return this.additional_properties;
    }

    public void setAdditionalProperty(String name, Object value) {
        // Overwrites any earlier value stored under the same name.
        this.additional_properties.put(name, value);
    }
}
