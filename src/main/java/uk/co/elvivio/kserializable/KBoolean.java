package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * KBoolean is a wrapper class for boolean: one byte, 1 or 0
 */
public class KBoolean extends KSerializable {

    public static Class _class = new KBoolean().getClass();
    public boolean _value;

    public KBoolean() {
    }

    public KBoolean(boolean value) {
        _value = value;
    }

    public void deserialize(DataInputStream _in) throws IOException {
        _value = _in.readBoolean();
    }

    public void serialize(DataOutputStream _out) throws IOException {
        _out.writeBoolean(_value);
    }

    public boolean getValue() {
        return _value;
    }

    public boolean equals(Object obj) {
        return obj instanceof KBoolean && ((KBoolean) obj)._value == _value;
    }

    public int hashCode() {
        return Boolean.hashCode(_value);
    }

    public String toString() {
        return String.valueOf(_value);
    }
}
