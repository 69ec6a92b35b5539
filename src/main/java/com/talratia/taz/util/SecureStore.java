/*
 * Stores string secrets as Base64 files under the app's data directory using two keys: a random
 * data key encrypts each secret, and that data key is itself encrypted with bootstrapKey and kept
 * in the file encKeyName. storeSecret creates the data key on first use, loadKey reads and
 * decrypts it, and loadSecret reverses storeSecret. Each operation reports one of the int codes,
 * either directly or inside a StoreResult.
 */
package com.talratia.taz.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.talratia.device.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SecureStore {

    /**
     * OK is 0 and any other code is a failure; loadSecret and storeSecret stop at the first
     * failing step and pass its code on.
     */
    public static final int OK = 0;
    public static final int ERROR_NOT_FOUND = 2;
    public static final int ERROR_CRYPTO = 3;
    public static final int ERROR_IO = 1;
    public static final int ERROR_NO_KEY = 4;

    public static SecretKey generateAesKey() {

        KeyGenerator retval = null;

        try {
            retval = KeyGenerator.getInstance(algorithm);
            // 256-bit key from the configured algorithm; null when the algorithm is not available,
            // which storeSecret reports as ERROR_NO_KEY.
            retval.init(256, new SecureRandom());
            return retval.generateKey();
        } catch (NoSuchAlgorithmException ignore) {
        }

        return null;
    }

    /**
     * Takes the key as Base64 and returns the ciphertext as Base64; any exception, such as a
     * malformed key, yields "" with ERROR_CRYPTO.
     */
    public static StoreResult encrypt(String keyData, String data, boolean isCryptedData) {
        try {
            byte[] key = Base64.decode(keyData, 0);
            String retval;

            final SecretKeySpec secretKey = new SecretKeySpec(key, algorithm);
            final Cipher cipher = Cipher.getInstance(algorithm);

            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            byte[] encData;

            // Base64 input is decoded first, plain text is encrypted as is
            if (isCryptedData) {
                byte[] dataBytes = Base64.decode(data, 0);
                encData = cipher.doFinal(dataBytes);
            } else {
                // Uses the platform default charset, which loadSecret also uses to rebuild the
                // string.
                byte[] dataBytes = data.getBytes();
                encData = cipher.doFinal(dataBytes);
            }
            retval = Base64.encodeToString(encData, 0);
            return new StoreResult(retval, OK);
        } catch (Exception ignore) {
        }

        return new StoreResult("", ERROR_CRYPTO);
    }

    public static StoreResult decrypt(String keyData, String data) {

        try {
            final byte[] key = Base64.decode(keyData, 0);
            String retval;

            final SecretKeySpec secretKey = new SecretKeySpec(key, algorithm);
            final Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] dataBytes = Base64.decode(data, 0);
            byte[] decData = cipher.doFinal(dataBytes);

            // The plain bytes come back Base64-encoded, so a decrypted data key is already in the
            // form encrypt and decrypt expect for keyData.
            retval = Base64.encodeToString(decData, 0);
            return new StoreResult(retval, OK);
        } catch (Exception ignore) {
        }

        return new StoreResult("", ERROR_CRYPTO);
    }

    public static StoreResult readFile(Context context, String fileName) {
        try {
            String dataDir = getDataDir(context);
            final FileInputStream inputStream = new FileInputStream(
                    dataDir + tasPath + fileName);
            String data = "";
            int readData;

            try {
                // Reads one byte at a time and maps each byte to one char, which keeps the Base64
                // text written by writeFile intact.
                while ((readData = inputStream.read()) != -1) {
                    data += String.valueOf((char) readData);
                }
            } finally {
                inputStream.close();
            }

            return new StoreResult(data, OK);
        } catch (FileNotFoundException ignore) {
            return new StoreResult("", ERROR_IO);
        } catch (IOException ignore) {
        }

        return new StoreResult("", ERROR_NOT_FOUND);
    }

    public static int writeFile(Context context, String fileName, String data) {
        try {
            String dataDir = getDataDir(context);
            String tasFilePath = dataDir + tasPath;
            File tasDir = new File(tasFilePath);
            if (!tasDir.exists()) {
                // mkdir creates only the last directory level.
                tasDir.mkdir();
            }
            // false truncates any existing file.
            final FileOutputStream outputStream = new FileOutputStream(
                    tasFilePath + fileName,
                    false);

            try {
                byte[] dataBytes = data.getBytes("utf-8");

                outputStream.write(dataBytes);
            } finally {
                outputStream.close();
            }

            return OK;
        } catch (FileNotFoundException ignore) {
            return ERROR_IO;
        } catch (IOException ignore) {
        }

        return ERROR_NOT_FOUND;
    }

    public static int deleteFile(Context context, String fileName) {
        String dataDir = getDataDir(context) + tasPath;
        final File file = new File(dataDir + fileName);

        // File.delete returns false both for a missing file and for one that cannot be deleted.
        if (file.delete()) {
            return OK;
        } else {
            return ERROR_NOT_FOUND;
        }
    }

    public static String getDataDir(Context context) {
        // If the lookup fails the directory is "" and paths start directly with tasPath.
        String dataDir = "";
        final PackageManager pm = context.getPackageManager();

        try {
            dataDir = pm.getApplicationInfo(context.getPackageName(), 0).dataDir;
        } catch (Exception e) {
            Logger.logWarn(e.getMessage());
        }

        return dataDir;
    }

    public static StoreResult loadKey(Context context) {
        StoreResult retval = readFile(context, encKeyName);

        if (retval.getCode() != OK) {
            return retval;
        }

        String data = retval.getData();

        // The file holds the data key encrypted with bootstrapKey; the result data is the data key
        // in Base64.
        retval = decrypt(bootstrapKey, data);

        return retval;
    }

    public static int saveEncrypted(Context context, String key) {
        // true, because key is Base64 and is decoded to the raw key bytes before encrypting.
        StoreResult result = encrypt(bootstrapKey, key, true);

        if (result.getCode() != OK) {
            return result.getCode();
        }

        int retval = writeFile(context, encKeyName, result.getData());

        return retval;
    }

    public static StoreResult loadSecret(Context context, String fileName) {
        StoreResult retval = readFile(context, fileName);

        if (retval.getCode() != OK) {
            return retval;
        }

        StoreResult keyResult = loadKey(context);

        if (keyResult.getCode() != OK) {
            return keyResult;
        }

        StoreResult retval2 = decrypt(keyResult.getData(), retval.getData());
        // On a failed decrypt the data is "", which decodes to "", and the ERROR_CRYPTO code stays
        // in the result.
        retval2.setData(new String(Base64.decode(retval2.getData(), 0)));

        return retval2;
    }

    public static int storeSecret(Context context, String fileName, String value) {
        String dataDir = getDataDir(context) + tasPath;
        File keyFile = new File(dataDir + encKeyName);

        // Create and store the encrypted key on first use
        if (!keyFile.exists()) {
            SecretKey secKey = generateAesKey();

            if (secKey == null) {
                return ERROR_NO_KEY;
            }

            String key = Base64.encodeToString(secKey.getEncoded(), 0);
            int retval = saveEncrypted(context, key);

            if (retval != OK) {
                return retval;
            }
        }

        // The key is always read back from its file, so a freshly created key goes through the
        // same decrypt step as later loads; an existing but unreadable key file fails here.
        StoreResult store = loadKey(context);

        if (store.getCode() != OK) {
            return store.getCode();
        }

        store = encrypt(store.getData(), value, false);

        if (store.getCode() != OK) {
            return store.getCode();
        }

        // Overwrites any earlier secret stored under the same file name.
        return writeFile(context, fileName, store.getData());
    }

    public static final String bootstrapKey = com.talratia.taz.strings.ObfStrings.bootstrap_key.get();
    public static final String encKeyName = com.talratia.taz.strings.ObfStrings.enc_key_name.get();
    public static final String algorithm = com.talratia.taz.strings.ObfStrings.aes.get();
    public static final String tasPath = com.talratia.taz.strings.ObfStrings.tas_path.get();

    /**
     * Pairs a result string with one of the codes above; on failure the string is "".
     */
    public static final class StoreResult {

        public String data;
        public int code;

        public StoreResult(String data, int code) {
            this.data = data;
            this.code = code;
        }


        public final int getCode() {
            return code;
        }

        public final String getData() {
            return data;
        }

        /**
         * Private, but reachable from SecureStore, where loadSecret replaces the Base64 plain text
         * with the decoded string.
         */
        private void setData(String data) {
            this.data = data;
        }
    }
}
