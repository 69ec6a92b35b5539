package uk.co.elvivio.kserializable;

/**
 * A value that the format cannot write or a type byte that it cannot read.
 */
public class KSerialException extends Exception {

    public KSerialException(String message) {
        super(message);
    }
}
