package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A value sent as a table inside a command's parameters.
 */
public abstract class BaseKHashtableVO implements Serializable {
    @SuppressWarnings("rawtypes")
    public abstract Hashtable toKHashtable();
}
