package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * KString is a wrapper class for String object: a 4-byte length, then the UTF-8 bytes
 */
public class KString extends KSerializable {

    public static Class _class = new KString().getClass();
    public String _value = null;

    public KString() {
    }

    public KString(String value) {
        _value = value;
    }

    public void deserialize(DataInputStream _in) throws IOException {
        KBinary bytes = new KBinary();
        bytes.deserialize(_in);
        _value = new String(bytes.getValue(), StandardCharsets.UTF_8);
    }

    public void serialize(DataOutputStream _out) throws IOException {
        new KBinary(_value.getBytes(StandardCharsets.UTF_8)).serialize(_out);
    }

    public String getValue() {
        return _value;
    }

    public boolean equals(Object obj) {
        return obj instanceof KString && ((KString) obj)._value.equals(_value);
    }

    public int hashCode() {
        return _value.hashCode();
    }

    public String toString() {
        return _value;
    }
}
