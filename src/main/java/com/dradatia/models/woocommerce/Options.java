/*
 * Maps a JSON object with the keys taxable and none through Jackson, keeping any other keys
 * instead of failing on them. On reading, the known keys fill the two fields and each unknown key
 * goes through the any-setter into additionalProperties. On writing, the any-getter emits those
 * extra entries again as top-level keys, so {"taxable":"yes","x":1} survives a round trip.
 */
package com.dradatia.models.woocommerce;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops a field whose value is null from the output instead of writing it as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"taxable", "none"})
public class Options {

    @JsonProperty("taxable")
    private String taxable;
    @JsonProperty("none")
    private String none;
    // Ignored as a property, so the map never appears under its own name; its entries are written
    // flat by the any-getter instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The taxable
     */
    @JsonProperty("taxable")
    public String getTaxable() {
        return taxable;
    }

    /**
     * @param taxable The taxable
     */
    @JsonProperty("taxable")
    public void setTaxable(String taxable) {
        this.taxable = taxable;
    }

    /**
     * @return The none
     */
    @JsonProperty("none")
    public String getNone() {
        return none;
    }

    /**
     * @param none The none
     */
    @JsonProperty("none")
    public void setNone(String none) {
        this.none = none;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so changes made through it alter this object's state and its next
        // serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A name seen twice keeps only the last value, as with any HashMap put.
        this.additionalProperties.put(name, value);
    }

}
