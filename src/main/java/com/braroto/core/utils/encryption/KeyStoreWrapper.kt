package com.braroto.core.utils.encryption

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * The app's symmetric keys: in the Android key store (API 23 and up), or else in a password
 * protected key store file of the app's own.
 */
class KeyStoreWrapper(private val context: Context, defaultKeyStoreName: String) {

    private val keyStore: KeyStore by lazy { KeyStore.getInstance(EncryptionServices.PROVIDER).apply { load(null) } }

    private val defaultKeyStoreFile = File(context.filesDir, defaultKeyStoreName)

    private fun defaultKeyStore(password: String): KeyStore =
        KeyStore.getInstance("PKCS12").apply {
            if (!defaultKeyStoreFile.exists()) load(null) else FileInputStream(defaultKeyStoreFile).use { load(it, password.toCharArray()) }
        }

    fun getAndroidKeyStoreSymmetricKey(alias: String): SecretKey? = keyStore.getKey(alias, null) as SecretKey?

    fun getDefaultKeyStoreSymmetricKey(alias: String, keyPassword: String): SecretKey? =
        defaultKeyStore(keyPassword).getKey(alias, keyPassword.toCharArray()) as SecretKey?

    @RequiresApi(Build.VERSION_CODES.M)
    fun createAndroidKeyStoreSymmetricKey(alias: String): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, EncryptionServices.PROVIDER)
        val builder = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        keyGenerator.init(builder.build())
        return keyGenerator.generateKey()
    }

    fun createDefaultKeyStoreSymmetricKey(alias: String, password: String) {
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        val protection = KeyStore.PasswordProtection(password.toCharArray())
        val defaultKeyStore = defaultKeyStore(password)
        defaultKeyStore.setEntry(alias, KeyStore.SecretKeyEntry(key), protection)
        FileOutputStream(defaultKeyStoreFile).use { defaultKeyStore.store(it, password.toCharArray()) }
    }
}
