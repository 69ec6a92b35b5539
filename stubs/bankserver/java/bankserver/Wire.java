/*
 * Part of the stand-in bank server (see BankServer): plain values to the app's own kserializable types, as
 * ModelAction wraps its parameters (KString, KInt, KLong, KBoolean, KVector, KHashtable).
 */
package bankserver;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import uk.co.elvivio.kserializable.KBoolean;
import uk.co.elvivio.kserializable.KHashtable;
import uk.co.elvivio.kserializable.KInt;
import uk.co.elvivio.kserializable.KLong;
import uk.co.elvivio.kserializable.KSerializable;
import uk.co.elvivio.kserializable.KString;
import uk.co.elvivio.kserializable.KVector;

public class Wire {

    public static KHashtable toK(Map<?, ?> map) {
        Hashtable<KSerializable, KSerializable> h = new Hashtable<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (e.getValue() != null) {
                h.put(new KString(e.getKey().toString()), toK(e.getValue()));
            }
        }
        return new KHashtable(h);
    }

    public static KSerializable toK(Object o) {
        if (o instanceof KSerializable) {
            return (KSerializable) o;
        } else if (o instanceof Integer) {
            return new KInt((Integer) o);
        } else if (o instanceof Long) {
            return new KLong((Long) o);
        } else if (o instanceof Boolean) {
            return new KBoolean((Boolean) o);
        } else if (o instanceof Map) {
            return toK((Map<?, ?>) o);
        } else if (o instanceof List) {
            Vector<KSerializable> v = new Vector<>();
            for (Object item : (List<?>) o) {
                v.add(toK(item));
            }
            return new KVector(v);
        }
        return new KString(o.toString());
    }
}
