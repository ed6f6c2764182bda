package com.sdk.address.address;

/**
 * An address SDK call with missing or wrong parameters; the message names the first one.
 */
public class AddressException extends Exception {

    public AddressException(String message) {
        super(message);
    }
}
