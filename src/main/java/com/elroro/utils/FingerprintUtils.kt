package com.elroro.utils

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
import java.security.spec.InvalidParameterSpecException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Fingerprint helper class for keystore actions to ease biometric process
 */
object FingerprintUtils {
    /* Name of the Android key store provider. */
    const val ENCRYPTION_SERVICES = "AndroidKeyStore"
    /* Name of your key to be stored in the AndroidKeyStore. */
    const val KEY_NAME = "pin_key_name"
    /* Transformation string used for symmetric ciphers. */
    const val TRANSFORMATION_SYMMETRIC = KeyProperties.KEY_ALGORITHM_AES + "/" +
            KeyProperties.BLOCK_MODE_CBC + "/" +
            KeyProperties.ENCRYPTION_PADDING_PKCS7
    /* Initialization vector */
    @JvmField
    var IV: ByteArray? = null
    const val FINGERPRINT_LOGIN = "FINGERPRINT_LOGIN"
    const val PIN = "PIN"
    const val IV_NAME = "iv"
    // --- Constants for logging purposes --------
    const val LOG_TAG = "FingerPrintUtils"

    /*
     * Get KeyGenerator to create your crypto key
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getKeyGenerator(): KeyGenerator? {
        var keyGenerator: KeyGenerator? = null
        try {
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    ENCRYPTION_SERVICES)
        } catch (e: Exception) {
            // Any other exception leaves the generator null, and createKey then skips generation
            // through the safe calls.
            if (e is NoSuchAlgorithmException) {
                throw RuntimeException("Failed to get an instance of KeyGenerator", e)
            } else if (e is NoSuchProviderException) {
                throw RuntimeException("Failed to get an instance of KeyGenerator", e)
            }
        }
        return keyGenerator
    }

    /*
     * Get KeyStore to get your Secret key stored in the KeyStore
     */
    @Throws(KeyStoreException::class, CertificateException::class, NoSuchAlgorithmException::class, IOException::class)
    private fun getKeyStore(encryptionServices: String = ENCRYPTION_SERVICES): KeyStore {
        val keyStore = KeyStore.getInstance(encryptionServices)
        // The Android key store is loaded with null, as it takes no input stream or password.
        keyStore.load(null)
        return keyStore
    }

    /*
     * Get Secret key
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class,
            UnrecoverableKeyException::class, CertificateException::class)
    private fun getSecretKey(): SecretKey? {
        val keyStore = getKeyStore()
        // Android key store entries take no password. Without an entry under KEY_NAME this returns
        // null, and the caller then builds no cipher.
        return keyStore.getKey(KEY_NAME, null) as SecretKey?
    }

    /*
     * Creates a symmetric key in the Android Key Store which can only be used after the user has
     * authenticated with fingerprint.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun createKey() {
        try {
            val keyStore = getKeyStore()
            if (!keyStore.containsAlias(KEY_NAME)) {
                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder
                val keyGenParameterSpecBuilder = KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        // Require the user to authenticate with a fingerprint to authorize every use
                        // of the key
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                // setInvalidatedByBiometricEnrollment exists from API 24 only, hence strictly
                // above M. With it, enrolling a new biometric makes the key throw
                // KeyPermanentlyInvalidatedException on cipher init.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    keyGenParameterSpecBuilder.setInvalidatedByBiometricEnrollment(true)
                }
                val mKeyGenerator = getKeyGenerator()
                // Generates the key with the options specified in the builder; it is automatically persisted in the device
                // under the alias KEY_NAME.
                mKeyGenerator?.init(keyGenParameterSpecBuilder.build())
                mKeyGenerator?.generateKey()
            }
        } catch (e: Exception) {
            throw RuntimeException("Failed to create key", e)
        }
    }

    /**
     * Elimina una clave dentro del keystore
     */
    fun deleteKey() {
        try {
            val keyStore = getKeyStore()
            keyStore.deleteEntry(KEY_NAME)
            // The IV and encrypted PIN are useless without the key, so they are cleared together
            // with it.
            CoreIntegrator.getPreferenceProvider().delete(IV_NAME)
            CoreIntegrator.getPreferenceProvider().delete(KEY_NAME)
        } catch (e: Exception) {
            // Keystore, certificate, algorithm and I/O failures are rethrown wrapped. Any other
            // exception is dropped and the method returns.
            throw if (e is NoSuchAlgorithmException
                    || e is InvalidAlgorithmParameterException
                    || e is CertificateException
                    || e is IOException
                    || e is KeyStoreException) {
                RuntimeException(e)
            } else {
                return
            }
        }
    }

    /**
     * Recuperar el cipher para descifrar el pin si esta almacenado
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getCryptoObjectToRecoverPin(transformationSymmetric: String = TRANSFORMATION_SYMMETRIC): BiometricPrompt.CryptoObject? {
        var cryptoObject: BiometricPrompt.CryptoObject? = null
        try {
            // CBC decryption needs the exact IV used at encryption. Without a stored IV there is
            // nothing to decrypt, and null is returned.
            val storedIv = CoreIntegrator.getPreferenceProvider().getForm(IV_NAME)
            if (storedIv != null) {
                val ivIn = IvParameterSpec(Util.hexStr2bytes(storedIv))
                val secretKey = getSecretKey()
                if (secretKey != null) {
                    val cipher = Cipher.getInstance(transformationSymmetric)
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, ivIn)
                    cryptoObject = BiometricPrompt.CryptoObject(cipher)
                }
            }
        } catch (e: Exception) {
            if (e is KeyPermanentlyInvalidatedException ||
                    e is UnrecoverableKeyException) {
                // An invalidated or unreadable key can never decrypt the stored PIN. The key, IV
                // and encrypted PIN are removed and null is returned, so the PIN has to be
                // registered again.
                deleteKey()
            } else if (e is KeyStoreException
                    || e is CertificateException
                    || e is IOException
                    || e is NoSuchAlgorithmException
                    || e is InvalidKeyException
                    || e is InvalidAlgorithmParameterException) {
                throw RuntimeException("Failed to init DeCipher", e)
            }
        }
        return cryptoObject
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getCryptoObjectToRegisterPin(transformationSymmetric: String = TRANSFORMATION_SYMMETRIC): BiometricPrompt.CryptoObject? {
        var cryptoObject: BiometricPrompt.CryptoObject? = null
        try {
            val cipher = Cipher.getInstance(transformationSymmetric)
            // The key must exist before init. createKey does nothing if the alias is already
            // present, so an existing key and its settings are reused.
            createKey()
            // No IV is passed, so the provider generates a random one. By default the Android key
            // store refuses a caller-supplied IV for encryption keys.
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
            // Initialize the IV (initialization vector) with a random one created automatically.
            val ivSp = cipher.parameters.getParameterSpec(IvParameterSpec::class.java)
            val iv = ivSp.iv
            if (iv != null) {
                // The IV is held here until processSavePin persists it. A second registration
                // before saving replaces it, so the saved IV must come from the same call whose
                // cipher is in the authentication result.
                IV = iv
                cryptoObject = BiometricPrompt.CryptoObject(cipher)
            }
        } catch (e: Exception) {
            if (e is KeyPermanentlyInvalidatedException ||
                    e is UnrecoverableKeyException) {
                deleteKey()
            } else if (e is KeyStoreException
                    || e is CertificateException
                    || e is IOException
                    || e is NoSuchAlgorithmException
                    || e is InvalidKeyException
                    || e is InvalidParameterSpecException) {
                throw RuntimeException("Failed to init Cipher", e)
            }
        }
        return cryptoObject
    }

    fun isDeviceConfiguredForFingerprint(context: Context): Boolean {
        return BiometricManager.from(context)
                .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Verifica si el dispositivo esta preparado para autenticar usuario mediante biometria
     *
     * @return Device has a fingerprint device ready for authentication
     */
    fun isDeviceReadyForFingerprintAuth(context: Context): Boolean {
        return try {
            // API 23 and above only, matching the M requirement of the crypto calls. It also needs
            // a stored encrypted PIN and a decrypt cipher that initialises. Any exception,
            // including a wrapped keystore failure, yields false.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                    && isDeviceConfiguredForFingerprint(context)
                    && CoreIntegrator.getPreferenceProvider().getForm(KEY_NAME) != null
                    && getCryptoObjectToRecoverPin() != null
        } catch (e: Exception) {
            false
        }
    }

    fun processSavePin(savedPin: String, result: BiometricPrompt.AuthenticationResult) {
        try {
            //Save the encrypted PIN to the preferences
            val cipher = result.cryptoObject?.cipher
                    ?: throw IllegalStateException("Authentication result has no cipher")
            val encryptPin = Util.bytes2hexStr(cipher.doFinal(savedPin.toByteArray()))
            //Save IV to the preferences
            val ivIn = Util.bytes2hexStr(IV)
            CoreIntegrator.getPreferenceProvider().storeForm(KEY_NAME, encryptPin)
            CoreIntegrator.getPreferenceProvider().storeForm(IV_NAME, ivIn)
        } catch (e: Exception) {
            // Nothing half-saved stays behind: without a stored PIN the device is not ready for
            // fingerprint login, so the PIN is asked for instead.
            CoreIntegrator.getPreferenceProvider().delete(KEY_NAME)
            CoreIntegrator.getPreferenceProvider().delete(IV_NAME)
        }
    }
}
