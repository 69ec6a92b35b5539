package com.braroto.core.utils.encryption

import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Encrypts and decrypts text with one cipher transformation. With an initialisation vector the
 * output is "<iv>]<data>", both Base64.
 */
class CipherWrapper(transformation: String) {

    private val cipher: Cipher = Cipher.getInstance(transformation)

    fun encrypt(data: String, key: Key?, useInitializationVector: Boolean = false): String {
        cipher.init(Cipher.ENCRYPT_MODE, key)
        var result = ""
        if (useInitializationVector) {
            result = Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + IV_SEPARATOR
        }
        val bytes = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return result + Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun decrypt(data: String, key: Key?, useInitializationVector: Boolean = false): String {
        var encodedString = data
        if (useInitializationVector) {
            val split = data.split(IV_SEPARATOR)
            val iv = Base64.decode(split[0], Base64.NO_WRAP)
            encodedString = split[1]
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key)
        }
        val decoded = cipher.doFinal(Base64.decode(encodedString, Base64.NO_WRAP))
        return String(decoded, Charsets.UTF_8)
    }

    companion object {
        const val IV_SEPARATOR = "]"
    }
}
