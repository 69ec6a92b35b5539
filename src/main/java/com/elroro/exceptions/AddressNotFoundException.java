package com.elroro.exceptions;

/** An address could not be resolved to a location. */
public class AddressNotFoundException extends Exception {
    public AddressNotFoundException(String message) {
        super(message);
    }

    public AddressNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
