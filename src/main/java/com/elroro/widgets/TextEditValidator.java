package com.elroro.widgets;

/** Tells whether the text of a ClearEditText is valid (its status icon shows it). */
public interface TextEditValidator {
    boolean validate(String text);
}
