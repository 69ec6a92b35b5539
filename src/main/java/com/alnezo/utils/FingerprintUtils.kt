/*
 * Keeps one AES/CBC key in the Android Keystore that needs user authentication, and builds
 * BiometricPrompt CryptoObjects to encrypt a PIN when it is registered and decrypt it when it is
 * recovered. getCryptoObjectToRegisterPin creates the key if it is absent, sets up an encrypting
 * cipher and puts its IV in the shared IV field. After the prompt succeeds, processSavePin
 * encrypts the PIN with that cipher and saves the ciphertext and IV as hex under KEY_NAME and
 * IV_NAME. processSavePin must therefore follow a register call in the same process. Recovery
 * reads the saved IV to set up a decrypting cipher, and deleteKey wipes the key and both saved
 * entries.
 */
package com.alnezo.utils

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties

import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt

import com.elroro.CoreIntegrator

import es.tordeto.util.digest.Util

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

import kotlin.jvm.JvmOverloads

object FingerprintUtils {
    const val ENCRYPTION_SERVICES: String = "AndroidKeyStore"
    const val KEY_NAME: String = "pin_key_name"
    const val IV_NAME: String = "iv"
    /**
     * Set by getCryptoObjectToRegisterPin and read by processSavePin, and null until a register
     * call succeeds; each register call overwrites it.
     */
    @JvmField
    var IV: ByteArray? = null
    const val TRANSFORMATION_SYMMETRIC: String = "AES/CBC/PKCS7Padding"
    const val LOG_TAG: String = "FingerPrintUtils"

    const val PIN: String = "PIN"
    const val FINGERPRINT_LOGIN: String = "FINGERPRINT_LOGIN"

    @get:RequiresApi(Build.VERSION_CODES.M)
    private val keyGenerator: KeyGenerator?
        get() {
            // Each access builds a new generator; only the two lookup exceptions are rethrown, and
            // any other failure leaves this null.
            var keyGenerator: KeyGenerator? = null
            try {
                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ENCRYPTION_SERVICES)
            } catch (nsae: Exception) {
                if (nsae is NoSuchAlgorithmException ||
                    nsae is NoSuchProviderException
                ) {
                    throw RuntimeException("Failed to get an instance of KeyGenerator", nsae)
                }
            }
            return keyGenerator
        }

    @Throws(
        KeyStoreException::class,
        CertificateException::class,
        NoSuchAlgorithmException::class,
        IOException::class
    )
    private fun getKeyStore(encryptionServices: String = ENCRYPTION_SERVICES): KeyStore {
        val keyStore = KeyStore.getInstance(encryptionServices)
        // A KeyStore must be loaded before use, and the Android Keystore takes no stream or
        // password, hence null.
        keyStore.load(null)
        return keyStore
    }

    @Throws(
        KeyStoreException::class,
        UnrecoverableKeyException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class,
        IOException::class
    )
    private fun getSecretKey(): SecretKey? {
        val keyStore = getKeyStore()
        // getKey returns null when the alias is absent, so callers see null rather than an
        // exception.
        return keyStore.getKey(KEY_NAME, null) as SecretKey?
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun createKey() {
        val keyStore = getKeyStore()
        // An existing key is reused, so registering again keeps the same key and only the IV
        // changes.
        if (!keyStore.containsAlias(KEY_NAME)) {
            val keyBuilder = KeyGenParameterSpec.Builder(
                KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

            // Applies only on API 24 and above. New biometric enrollment then invalidates the key,
            // which surfaces as KeyPermanentlyInvalidatedException when a cipher is set up.
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.M) {
                keyBuilder.setInvalidatedByBiometricEnrollment(true)
            }


            val keyGenerator = keyGenerator

            // If the generator is null, init and generateKey are skipped and no key is created.
            keyGenerator?.init(keyBuilder.build())

            keyGenerator?.generateKey()
        }
    }

    fun deleteKey() {
        try {
            getKeyStore().deleteEntry(KEY_NAME)
            // The saved ciphertext and IV are removed with the key, because they cannot be
            // decrypted without it.
            CoreIntegrator.getPreferenceProvider().delete(IV_NAME)
            CoreIntegrator.getPreferenceProvider().delete(KEY_NAME)

        } catch (e: Exception) {
            // Only the listed exceptions are rethrown, wrapped; any other exception is ignored.
            when (e) {
                is NoSuchAlgorithmException,
                is InvalidAlgorithmParameterException,
                is CertificateException,
                is IOException,
                is KeyStoreException -> throw RuntimeException(e)
                else -> {}
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @JvmOverloads
    fun getCryptoObjectToRecoverPin(transformationSymmetric: String = TRANSFORMATION_SYMMETRIC): BiometricPrompt.CryptoObject? {
        try {
            // With no saved IV, meaning no PIN was registered, this returns null; the IV was saved
            // as hex and is turned back into bytes here.
            CoreIntegrator.getPreferenceProvider().getForm(IV_NAME)?.let {
                val ivSpec = IvParameterSpec(Util.hexStr2bytes(it))
                val secretKey = getSecretKey() ?: return null
                val cipher = Cipher.getInstance(transformationSymmetric)
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
                val cryptoObject = BiometricPrompt.CryptoObject(cipher)
                return cryptoObject
            } ?: return null

        } catch (e: Exception) {
            // An invalidated or unrecoverable key is deleted with its saved data and null is
            // returned, so the PIN must be registered again. The other listed errors are rethrown,
            // and anything else also returns null.
            when (e) {
                is KeyPermanentlyInvalidatedException, is UnrecoverableKeyException -> {
                    deleteKey()
                }

                is KeyStoreException,
                is CertificateException,
                is IOException,
                is NoSuchAlgorithmException,
                is InvalidKeyException,
                is InvalidAlgorithmParameterException -> {
                    throw RuntimeException("Failed to init DeCipher", e)
                }

                else -> {}
            }
            return null
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    @JvmOverloads
    fun getCryptoObjectToRegisterPin(transformationSymmetric: String = TRANSFORMATION_SYMMETRIC): BiometricPrompt.CryptoObject? {
        try {
            val cipher: Cipher = Cipher.getInstance(transformationSymmetric)
            createKey()
            // No IV is passed, so the provider picks one. It is read back below, because
            // decryption later needs that same IV.
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
            val ivSpec: IvParameterSpec =
                cipher.parameters.getParameterSpec(IvParameterSpec::class.java)
            ivSpec.iv?.let {
                IV = it
                return BiometricPrompt.CryptoObject(cipher)
            } ?: return null

        } catch (e: Exception) {
            // Unlike recovery, every exception other than a bad key also ends in null, with
            // nothing rethrown.
            when (e) {
                is KeyPermanentlyInvalidatedException, is UnrecoverableKeyException -> {
                    deleteKey()
                }

                else -> {}
            }
            return null
        }
    }

    fun isDeviceConfiguredForFingerprint(context: Context): Boolean {
        return try {
            // Above LOLLIPOP_MR1 means API 23 or higher, which matches the M requirement of the
            // crypto calls.
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1) {

                // The register call used as a check creates the key if it is missing and
                // overwrites IV.
                if(BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                    && getCryptoObjectToRegisterPin()!=null
                ) {
                    true

                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    fun isDeviceReadyForFingerprintAuth(context: Context): Boolean {
        return try {
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1) {

                // Ready means a usable key, a saved encrypted PIN and a decrypting cipher that can
                // be built from the saved IV.
                if(isDeviceConfiguredForFingerprint(context)
                        && CoreIntegrator.getPreferenceProvider().getForm(KEY_NAME)!=null
                        && getCryptoObjectToRecoverPin() != null

                ) {
                    true

                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }

    }

    /**
     * Procesa y guarda el pin del usuario para el loggin por huella dactilar
     * CryptoObject puede ser null
     */
    fun processSavePin(savedPin: String, result: BiometricPrompt.AuthenticationResult) {
        try {
            // The cipher comes from getCryptoObjectToRegisterPin and was unlocked by
            // authentication; doFinal encrypts the PIN's UTF-8 bytes.
            val savedPinByte = result.cryptoObject?.cipher?.doFinal(
                savedPin.toByteArray(Charsets.UTF_8)
            )

            CoreIntegrator.getPreferenceProvider().storeForm(KEY_NAME, Util.bytes2hexStr(savedPinByte))

            val iv = Util.bytes2hexStr(IV)
            // The IV is saved next to the ciphertext so that getCryptoObjectToRecoverPin can set
            // up decryption later.
            CoreIntegrator.getPreferenceProvider().storeForm(IV_NAME, iv)


        } catch (e: Exception) {
            // Any exception ends the method without rethrowing, and an entry stored before the
            // failure stays.
            return
        }
    }
}
