package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A product read from a command's answer; it writes itself back into a table.
 */
public abstract class BaseProductVO implements Serializable {

    @SuppressWarnings("rawtypes")
    public BaseProductVO(Hashtable data) {
    }

    public abstract Hashtable<String, Object> toHashtable(Hashtable<String, Object> toReturn);
}
