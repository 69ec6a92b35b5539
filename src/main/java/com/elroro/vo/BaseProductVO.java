package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A product read from a command's answer; it writes itself back into a table.
 */
public abstract class BaseProductVO implements Serializable {

    @SuppressWarnings("rawtypes")
    public BaseProductVO(Hashtable data) {
    }

    /** A product whose fields are given one by one (the list carries nothing the base reads). */
    @SuppressWarnings("rawtypes")
    public BaseProductVO(Vector data) {
    }

    public abstract Hashtable<String, Object> toHashtable(Hashtable<String, Object> toReturn);

    /** The product as a table to send in a command's parameters. */
    @SuppressWarnings("rawtypes")
    public Hashtable toKHashtable() {
        return toHashtable(new Hashtable<String, Object>());
    }
}
