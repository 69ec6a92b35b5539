/*
 * Wraps a Hashtable whose keys and values are KSerializable objects, encoded as an int entry count
 * and then each entry as key followed by value. Every element is preceded by a type byte from
 * classToByte. Deserialize maps that byte back with byteToClass, creates an empty instance, and
 * lets it read its own data. Serialize and deserialize must keep the same order: type byte, key,
 * type byte, value.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * KHashtable is a wrapper class for Hashtable object
 */
public class KHashtable extends KSerializable {

    public static Class _class = new KHashtable().getClass();
    public Hashtable _value = null;

    /**
     * Empty constructor required for reflective instantiation during deserialization
     */
    public KHashtable() {
    }

    /**
     * Constructor
     * @param value hashtable instance
     */
    public KHashtable(Hashtable value) {
        _value = value;
    }

    public void deserialize(java.io.DataInputStream _in)
        throws IOException, IllegalAccessException, InstantiationException,
            KSerialException {
        int size = _in.readInt();
        KSerializable key = null;
        KSerializable val = null;

        // A negative count is rejected; zero yields an empty table.
        if (size < 0) {
            throw new IOException("Invalid hashtable size: " + size);
        }

        _value = new Hashtable();

        for (int _i = 0; _i < size; _i++) {
            key = (KSerializable)KSerializable.byteToClass(_in.readByte()).newInstance();
            key.deserialize(_in);

            val = (KSerializable)KSerializable.byteToClass(_in.readByte()).newInstance();
            val.deserialize(_in);

            // If two decoded keys are equal under the key class's equals, the later value replaces
            // the earlier one.
            _value.put(key, val);
        }
    }

    public Hashtable getValue() {
        return _value;
    }

    public void serialize(DataOutputStream _out)
        throws IOException, KSerialException {
        _out.writeInt(_value.size());

        KSerializable key = null;
        KSerializable val = null;

        // Entries are written in the table's enumeration order; the reader rebuilds by key, so
        // that order is not relied on.
        Enumeration keys = _value.keys();

        while (keys.hasMoreElements()) {
            key = (KSerializable)keys.nextElement();
            _out.writeByte(KSerializable.classToByte(key.getClass()));
            key.serialize(_out);

            val = (KSerializable)_value.get(key);
            _out.writeByte(KSerializable.classToByte(val.getClass()));
            val.serialize(_out);
        }
    }

    public String toString() {
        return _value.toString();
    }
}
