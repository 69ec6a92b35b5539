package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Base of the serializable wrappers. On the wire each value that is not in a fixed place is
 * preceded by one type byte from the table below (see KHashtable and KVector).
 */
public abstract class KSerializable {

    // Type bytes, one per wrapper class
    public static final byte TYPE_STRING = 1;
    public static final byte TYPE_INT = 2;
    public static final byte TYPE_LONG = 3;
    public static final byte TYPE_BOOLEAN = 4;
    public static final byte TYPE_VECTOR = 5;
    public static final byte TYPE_HASHTABLE = 6;
    public static final byte TYPE_BINARY = 7;

    private static final Class[] TYPES = {null, KString.class, KInt.class, KLong.class, KBoolean.class,
            KVector.class, KHashtable.class, KBinary.class};

    public abstract void serialize(DataOutputStream _out) throws IOException, KSerialException;

    public abstract void deserialize(DataInputStream _in)
        throws IOException, IllegalAccessException, InstantiationException, KSerialException;

    public static byte classToByte(Class c) throws KSerialException {
        for (byte b = 1; b < TYPES.length; b++) {
            if (TYPES[b] == c) {
                return b;
            }
        }
        throw new KSerialException("Not serializable: " + c);
    }

    public static Class byteToClass(byte b) throws KSerialException {
        if (b < 1 || b >= TYPES.length) {
            throw new KSerialException("Unknown type byte: " + b);
        }
        return TYPES[b];
    }
}
