/*
 * Two kinds of failure, NETWORK and SERVER, carrying no further data.
 */
package com.dradatia.models.woocommerce.error;

public enum EnumError {
    NETWORK, SERVER
}
