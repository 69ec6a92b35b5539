/*
 * Manages one symmetric master key and uses it to encrypt and decrypt strings with
 * AES/CBC/PKCS7Padding through CipherWrapper. On Marshmallow and later the key comes from the
 * Android KeyStore path of KeyStoreWrapper. On older releases it comes from the named default key
 * store and is read with a password. createMasterKey is expected to run before encrypt or decrypt
 * so the key exists, and older releases need the same password on every call.
 */
package com.braroto.core.utils.encryption

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.braroto.core.utils.device.DeviceUtils

/**
 * Kotlin Class to manage Encryption Services.
 */

class EncryptionServices(context: Context) {

    /**
     * A single wrapper, opened on the default store name, that every key operation in this class
     * goes through.
     */
    val keyStoreWrapper = KeyStoreWrapper(context, DEFAULT_KEY_STORE_NAME )

    /**
     * The key counts as present only when the lookup returns non-null. Any exception during the
     * lookup, or an API level below KitKat, counts as absent. The password is used only on the
     * pre-Marshmallow path.
     */
    private fun isSigningKey(alias: String, password: String): Boolean {
        var result: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                val getKey = if (DeviceUtils.hasMarshmallow()) {
                    keyStoreWrapper.getAndroidKeyStoreSymmetricKey(alias)
                } else {
                    keyStoreWrapper.getDefaultKeyStoreSymmetricKey(alias, password)
                }
                result = getKey != null
            }catch (exception: Exception) {
                result = false
            }
        } else {
            result = false
        }
        return result
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun createAndroidSymmetricKey() {
        keyStoreWrapper.createAndroidKeyStoreSymmetricKey(MASTER_KEY)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun createDefaultSymmetricKey(password: String) {
        keyStoreWrapper.createDefaultKeyStoreSymmetricKey(MASTER_KEY, password)
    }

    /**
     * Creates the key only when isSigningKey finds none, so repeated calls leave an existing key
     * untouched.
     */
    fun createMasterKey(passwordNV: String? = null) {
        if (!isSigningKey(MASTER_KEY, passwordNV ?: "")) {
            when {
                DeviceUtils.hasMarshmallow() -> createAndroidSymmetricKey()
                else -> createDefaultSymmetricKey(passwordNV ?: "")
            }
        }
    }

    private fun encryptWithAndroidSymmetricKey(data: String): String {
        val key = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(MASTER_KEY)
        val encryption = CipherWrapper("AES/CBC/PKCS7Padding").encrypt(data, key, true)
        return encryption
    }

    private fun decryptWithAndroidSymmetricKey(data: String): String {
        val key = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(MASTER_KEY)
        return CipherWrapper("AES/CBC/PKCS7Padding").decrypt(data, key, true)
    }

    private fun encryptWithDefaultSymmetricKey(data: String, keyPassword: String): String {
        val key = keyStoreWrapper.getDefaultKeyStoreSymmetricKey(MASTER_KEY, keyPassword)
        val encryption = CipherWrapper("AES/CBC/PKCS7Padding").encrypt(data, key,true)
        return encryption
    }

    private fun decryptWithDefaultSymmetricKey(data: String, keyPassword: String): String {
        val key = keyStoreWrapper.getDefaultKeyStoreSymmetricKey(MASTER_KEY, keyPassword)
        // When the key lookup gives null, the cipher is not called and an empty string is
        // returned.
        val decryption = if (key != null) CipherWrapper("AES/CBC/PKCS7Padding").decrypt(data, key, true) else ""
        return decryption ?: ""
    }

    /**
     * encrypt and decrypt choose their branch by the same API check, so data stays on one key
     * path.
     */
    fun encrypt(data: String, passwordNV: String? = null): String {
        return when {
            DeviceUtils.hasMarshmallow() -> encryptWithAndroidSymmetricKey(data)
            else -> encryptWithDefaultSymmetricKey(data, passwordNV ?: "")
        }
    }

    fun decrypt(data: String, passwordNV: String? = null): String {
        return when {
            DeviceUtils.hasMarshmallow() -> decryptWithAndroidSymmetricKey(data)
            else -> decryptWithDefaultSymmetricKey(data, passwordNV ?: "")
        }
    }

    /**
     * MASTER_KEY is the alias under which the key is created and read, and DEFAULT_KEY_STORE_NAME
     * names the store the wrapper opens.
     */
    companion object {
        const val PROVIDER = "AndroidKeyStore"
        const val MASTER_KEY = "MASTER_KEY"
        const val DEFAULT_KEY_STORE_NAME = "BrarotoKeyStore"
    }
}
