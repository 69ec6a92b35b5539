package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * KInt is a wrapper class for int: 4 bytes, big-endian
 */
public class KInt extends KSerializable {

    public static Class _class = new KInt().getClass();
    public int _value;

    public KInt() {
    }

    public KInt(int value) {
        _value = value;
    }

    public void deserialize(DataInputStream _in) throws IOException {
        _value = _in.readInt();
    }

    public void serialize(DataOutputStream _out) throws IOException {
        _out.writeInt(_value);
    }

    public int getValue() {
        return _value;
    }

    public boolean equals(Object obj) {
        return obj instanceof KInt && ((KInt) obj)._value == _value;
    }

    public int hashCode() {
        return _value;
    }

    public String toString() {
        return String.valueOf(_value);
    }
}
