package com.talratia.otrf.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Byte and text helpers of the collectors.
 */
public final class ByteUtil {
  private static final char[] HEX = "0123456789ABCDEF".toCharArray();

  /** Upper-case hex, two digits a byte. */
  public static String toHex(byte[] bytes) {
    char[] out = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++) {
      out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
      out[2 * i + 1] = HEX[bytes[i] & 0xF];
    }
    return new String(out);
  }

  public static ByteArrayOutputStream readStream(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    int n;
    while ((n = in.read(buf)) != -1) {
      out.write(buf, 0, n);
    }
    return out;
  }

  /** Hex digest of the stream with the given algorithm; empty when it can't be computed. */
  public static String hash(InputStream in, String algorithm) {
    try {
      MessageDigest digest = MessageDigest.getInstance(algorithm);
      return toHex(digest.digest(readStream(in).toByteArray()));
    } catch (Exception e) {
      return "";
    }
  }

  /** An id that carries nothing: null, empty, or only zeros. */
  public static boolean isEmptyId(String id) {
    if (id == null || id.trim().isEmpty()) {
      return true;
    }
    for (char c : id.trim().toCharArray()) {
      if (c != '0') {
        return false;
      }
    }
    return true;
  }

  /** A value that carries something: not null and not blank. */
  public static boolean checkValue(String value) {
    return value != null && !value.trim().isEmpty();
  }
}
