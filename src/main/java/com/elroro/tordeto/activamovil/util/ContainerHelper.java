package com.elroro.tordeto.activamovil.util;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Deep copies of the tables and vectors of a command's answer.
 */
public class ContainerHelper {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Hashtable clone(Hashtable source) {
        if (source == null) {
            return null;
        }
        Hashtable copy = new Hashtable();
        for (Object entry : source.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            copy.put(e.getKey(), copyValue(e.getValue()));
        }
        return copy;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object copyValue(Object value) {
        if (value instanceof Hashtable) {
            return clone((Hashtable) value);
        }
        if (value instanceof Vector) {
            Vector copy = new Vector();
            for (Object item : (Vector) value) {
                copy.add(copyValue(item));
            }
            return copy;
        }
        return value;
    }
}
