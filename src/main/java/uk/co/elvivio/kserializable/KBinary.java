/*
 * Wraps a byte array as a KSerializable value that is stored as a 4-byte length followed by the
 * raw bytes. Serialize writes that pair. Deserialize reads the length, then fills a buffer that
 * grows as data arrives, so a large declared length does not force a large allocation up front.
 * Equality and hashing compare array contents.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * KBinary is a wrapper class for byte[] object
 */
public class KBinary extends KSerializable {

    public static Class _class = new KBinary().getClass();
    public byte[] _value = null;

    /**
     * Empty constructor required for reflective instantiation during deserialization
     */
    public KBinary() {
    }

    /**
     * Constructor
     * @param value binary data
     */
    public KBinary(byte[] value) {
        _value = value;
    }

    public void deserialize(DataInputStream _in) throws IOException {
        int len = _in.readInt();
        if (len < 0) {
            throw new IOException("Invalid binary length: " + len);
        }

        // The buffer starts at no more than 8192 bytes and doubles, capped at len, so it ends
        // exactly len long; for example, len 20000 grows 8192, 16384, 20000.
        byte[] buf = new byte[Math.min(len, 8192)];
        int read = 0;
        while (read < len) {
            if (read == buf.length) {
                buf = Arrays.copyOf(buf, (int)Math.min((long)len, (long)buf.length * 2));
            }
            // A read may return fewer bytes than asked, hence the loop; -1 before len bytes arrive
            // means the stream ended early.
            int n = _in.read(buf, read, buf.length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        _value = buf;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof KBinary)) {
            return false;
        }

        return Arrays.equals(((KBinary)obj).getValue(), getValue());
    }

    public byte[] getValue() {
        return _value;
    }

    public int hashCode() {
        return Arrays.hashCode(_value);
    }

    public void serialize(DataOutputStream _out) throws IOException {
        _out.writeInt(_value.length);
        _out.write(_value, 0, _value.length);
    }

    public String toString() {
        return "<<binary/" + _value.length + ">>";
    }
}
