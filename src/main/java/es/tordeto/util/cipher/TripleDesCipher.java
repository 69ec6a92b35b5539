/*
 * Encrypts and decrypts byte arrays by running one padded DES-CBC cipher three times in a row,
 * each pass with its own key. Encryption applies key1, key2, key3 in that order and decryption
 * undoes it with key3, key2, key1. Every pass re-initialises the single shared _cipher before
 * feeding it data.
 */
package es.tordeto.util.cipher;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.modes.PaddedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

@SuppressWarnings("deprecation")
public class TripleDesCipher implements Cipher {

  public BufferedBlockCipher _cipher;
  public KeyParameter _key1;
  public KeyParameter _key2;
  public KeyParameter _key3;

  public TripleDesCipher(String key1, String key2, String key3) {
    // The strings become key bytes through the platform default charset.
    this(key1.getBytes(), key2.getBytes(), key3.getBytes());
  }

  public TripleDesCipher(byte[] key1, byte[] key2, byte[] key3) {
    super();
    this._cipher = new PaddedBlockCipher(new CBCBlockCipher(new DESEngine()));
    this._key1 = new KeyParameter(key1);
    this._key2 = new KeyParameter(key2);
    this._key3 = new KeyParameter(key3);
  }

  private byte[] callCipher(byte[] data) throws InvalidCipherTextException {

    // getOutputSize gives an upper bound; when decrypting, padding removal makes doFinal write
    // fewer bytes, e.g. an 8-byte block holding 5 data bytes gives olen 5, hence the trim below.
    int size = this._cipher.getOutputSize(data.length);
    byte[] result = new byte[size];
    int olen = this._cipher.processBytes(data, 0, data.length, result, 0);
    olen += this._cipher.doFinal(result, olen);

    // trim the buffer to the bytes actually produced
    if (olen < size) {
      byte[] tmp = new byte[olen];
      System.arraycopy(result, 0, tmp, 0, olen);
      result = tmp;
    }
    return result;
  }

  @Override
  public byte[] decrypt(byte[] data) {
    // Null or empty input returns an empty array instead of throwing.
    if (data == null || data.length == 0) {
      return new byte[0];
    } else {

      try {

        // A wrong key or damaged input makes padding removal throw, and the method then returns
        // null rather than partial data.
        this._cipher.init(false, this._key3);
        data = this.callCipher(data);

        this._cipher.init(false, this._key2);
        data = this.callCipher(data);

        this._cipher.init(false, this._key1);
        data = this.callCipher(data);

      } catch (CryptoException ex) {
        data = null;
      }

      return data;
    }
  }

  @Override
  public byte[] encrypt(byte[] data) {

    if (data == null || data.length == 0) {
      return new byte[0];
    } else {

      try {

        // Each pass adds its own padding, so output grows: 5 input bytes become 8, then 16, then
        // 24.
        this._cipher.init(true, this._key1);
        data = this.callCipher(data);

        this._cipher.init(true, this._key2);
        data = this.callCipher(data);

        this._cipher.init(true, this._key3);
        data = this.callCipher(data);

      } catch (CryptoException ex) {
        data = null;
      }

      return data;

    }
  }

}
