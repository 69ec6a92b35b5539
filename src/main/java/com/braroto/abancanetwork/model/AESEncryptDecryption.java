/*
 * Offers AES/CBC/PKCS7Padding encryption and decryption with a caller-supplied or fixed IV, plus
 * hex conversion in both directions. ModelAction.encryptAndSend takes a fresh IV from generateIV,
 * encrypts with it and sends its hex form through bytesToHex. ActivaModel turns the hex IV of the
 * reply back into bytes with hexStringToByteArray and calls the three-argument decrypt. The
 * two-argument overloads use ivBytes and rethrow any failure as GeneralSecurityException.
 */
package com.braroto.abancanetwork.model;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryptDecryption {

    /**
     * The 16 bytes are one AES block, the IV length that CBC requires; only the two-argument
     * overloads use it.
     */
    public final static byte[] ivBytes = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00,0x00, 0x00, 0x00,0x00, 0x00, 0x00, 0x00,0x00,   0x00, 0x00, 0x00};

    public static final String AES_MODE = "AES/CBC/PKCS7Padding";

    /**
     * Gives two uppercase hex digits per byte, high nibble first: 0x3F gives "3F" and three bytes
     * give six characters.
     */
    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking stops sign extension: the byte 0xA5 is -91 as a Java byte, becomes 165, and
            // maps to "A5".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] decrypt(byte[] key, byte[] src)
                    throws GeneralSecurityException
    {
        try
        {
            return decrypt(key, ivBytes, src);
        }
        catch (Exception e)
        {
            // Checked crypto exceptions and runtime ones alike are wrapped, and the cause is kept.
            throw new GeneralSecurityException(e);
        }
    }

    public static byte[] encrypt(byte[] key, byte[] src)
                    throws GeneralSecurityException
    {
        try
        {
            return encrypt(key, ivBytes, src);
        }
        catch (Exception e)
        {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * Returns 16 new SecureRandom bytes on each call, so each encrypted command gets its own IV.
     */
    public static byte[] generateIV(final byte[] cryptoKey) {
        SecureRandom random = new SecureRandom();
        final byte[] iv = new byte[16];
        random.nextBytes(iv);
        return iv;
    }

    /**
     * Reads the string two characters at a time, upper or lower case: "3f" and "3F" both give
     * 0x3F. An odd-length string throws StringIndexOutOfBoundsException on its last pair.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * Builds a new Cipher on each call. The key must be an AES length (16, 24 or 32 bytes) and the
     * IV 16 bytes, or init throws.
     */
    public static byte[] decrypt(byte[] key, byte[] inputIV, byte[] src)
                    throws InvalidAlgorithmParameterException,
                                    InvalidKeyException, NoSuchAlgorithmException,
                                    BadPaddingException, IllegalBlockSizeException,
                                    NoSuchPaddingException
    {
        SecretKeySpec key_spec = new SecretKeySpec(key, "AES");
        Cipher c = Cipher.getInstance(AES_MODE);
        c.init(Cipher.DECRYPT_MODE, key_spec, new IvParameterSpec(inputIV));
        return c.doFinal(src);
    }

    /**
     * With PKCS7 padding the output grows to the next multiple of 16: 20 input bytes give 32, and
     * exactly 16 also give 32.
     */
    public static byte[] encrypt(byte[] key, byte[] inputIV, byte[] src)
                    throws InvalidAlgorithmParameterException,
                                    InvalidKeyException, NoSuchAlgorithmException,
                                    BadPaddingException, IllegalBlockSizeException,
                                    NoSuchPaddingException
    {
        SecretKeySpec key_spec = new SecretKeySpec(key, "AES");
        Cipher c = Cipher.getInstance(AES_MODE);
        c.init(Cipher.ENCRYPT_MODE, key_spec, new IvParameterSpec(inputIV));
        return c.doFinal(src);
    }




}
