package es.tordeto.util.digest;

public class Util {

  private static final char[] HEX = "0123456789abcdef".toCharArray();

  /** Lower-case hex, two characters a byte. */
  public static String bytes2hexStr(byte[] bytes) {
    char[] out = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++) {
      out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
      out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
    }
    return new String(out);
  }

  public static byte[] hexStr2bytes(String hex) {
    byte[] out = new byte[hex.length() / 2];
    for (int i = 0; i < out.length; i++) {
      out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
    }
    return out;
  }
}
