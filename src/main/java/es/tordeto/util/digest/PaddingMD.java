package es.tordeto.util.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A message digest of the padded (Merkle-Damgard) family, fed in pieces and read once.
 */
public abstract class PaddingMD {

  private final MessageDigest md;

  protected PaddingMD(String algorithm) {
    try {
      md = MessageDigest.getInstance(algorithm);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  public void engineUpdate(byte[] input, int offset, int len) {
    md.update(input, offset, len);
  }

  /** Returns the digest and resets the state. */
  public byte[] engineDigest() {
    return md.digest();
  }

  public void engineReset() {
    md.reset();
  }
}
