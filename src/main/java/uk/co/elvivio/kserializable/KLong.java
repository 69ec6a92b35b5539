package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * KLong is a wrapper class for long: 8 bytes, big-endian
 */
public class KLong extends KSerializable {

    public static Class _class = new KLong().getClass();
    public long _value;

    public KLong() {
    }

    public KLong(long value) {
        _value = value;
    }

    public void deserialize(DataInputStream _in) throws IOException {
        _value = _in.readLong();
    }

    public void serialize(DataOutputStream _out) throws IOException {
        _out.writeLong(_value);
    }

    public long getValue() {
        return _value;
    }

    public boolean equals(Object obj) {
        return obj instanceof KLong && ((KLong) obj)._value == _value;
    }

    public int hashCode() {
        return Long.hashCode(_value);
    }

    public String toString() {
        return String.valueOf(_value);
    }
}
