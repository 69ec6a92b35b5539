package com.elroro.utils;

/** A check digit can't be computed: the code holds an invalid character. */
public class CheckDigitException extends Exception {
    public CheckDigitException(String message) {
        super(message);
    }
}
