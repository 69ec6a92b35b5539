package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * KVector is a wrapper class for Vector object: a 4-byte count, then each element as a type byte
 * and its value, in order
 */
public class KVector extends KSerializable {

    public static Class _class = new KVector().getClass();
    public Vector _value = null;

    public KVector() {
    }

    public KVector(Vector value) {
        _value = value;
    }

    public void deserialize(DataInputStream _in)
        throws IOException, IllegalAccessException, InstantiationException, KSerialException {
        int size = _in.readInt();
        if (size < 0) {
            throw new IOException("Invalid vector size: " + size);
        }
        _value = new Vector();
        for (int i = 0; i < size; i++) {
            KSerializable element = (KSerializable) KSerializable.byteToClass(_in.readByte()).newInstance();
            element.deserialize(_in);
            _value.addElement(element);
        }
    }

    public void serialize(DataOutputStream _out) throws IOException, KSerialException {
        _out.writeInt(_value.size());
        for (Object o : _value) {
            KSerializable element = (KSerializable) o;
            _out.writeByte(KSerializable.classToByte(element.getClass()));
            element.serialize(_out);
        }
    }

    public Vector getValue() {
        return _value;
    }

    public boolean equals(Object obj) {
        return obj instanceof KVector && ((KVector) obj)._value.equals(_value);
    }

    public int hashCode() {
        return _value.hashCode();
    }

    public String toString() {
        return _value.toString();
    }
}
