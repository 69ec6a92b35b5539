package com.braroto.abancanetwork.utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import uk.co.elvivio.kserializable.KBinary;
import uk.co.elvivio.kserializable.KBoolean;
import uk.co.elvivio.kserializable.KHashtable;
import uk.co.elvivio.kserializable.KInt;
import uk.co.elvivio.kserializable.KLong;
import uk.co.elvivio.kserializable.KString;
import uk.co.elvivio.kserializable.KVector;

/**
 * Turns a decoded answer into plain Java values: String, Integer, Long, Boolean, Vector,
 * Hashtable and byte[], nested as they came.
 */
public class KUtil {

    public static <K, V> Hashtable<K, V> deserialize(KHashtable kh) {
        return (Hashtable<K, V>) toPlain(kh);
    }

    private static Object toPlain(Object o) {
        if (o instanceof KString) {
            return ((KString) o).getValue();
        } else if (o instanceof KInt) {
            return ((KInt) o).getValue();
        } else if (o instanceof KLong) {
            return ((KLong) o).getValue();
        } else if (o instanceof KBoolean) {
            return ((KBoolean) o).getValue();
        } else if (o instanceof KBinary) {
            return ((KBinary) o).getValue();
        } else if (o instanceof KVector) {
            Vector out = new Vector();
            for (Object e : ((KVector) o).getValue()) {
                out.addElement(toPlain(e));
            }
            return out;
        } else if (o instanceof KHashtable) {
            Hashtable in = ((KHashtable) o).getValue();
            Hashtable out = new Hashtable();
            for (Enumeration keys = in.keys(); keys.hasMoreElements(); ) {
                Object key = keys.nextElement();
                out.put(toPlain(key), toPlain(in.get(key)));
            }
            return out;
        }
        return o;
    }
}
