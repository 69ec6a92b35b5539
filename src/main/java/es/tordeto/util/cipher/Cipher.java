package es.tordeto.util.cipher;

/**
 * A symmetric cipher over whole byte arrays.
 */
public interface Cipher {

  byte[] encrypt(byte[] data);

  byte[] decrypt(byte[] data);
}
