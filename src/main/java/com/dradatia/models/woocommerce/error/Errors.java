package com.dradatia.models.woocommerce.error;

/**
 * A failed request: its kind, and the server's message (SERVER) or the network failure's
 * (NETWORK).
 */
public class Errors {
    private EnumError error;
    private String message;

    public Errors(EnumError error, String message) {
        this.error = error;
        this.message = message;
    }

    public EnumError getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
