package com.selrenia.models

import org.bouncycastle.crypto.digests.SHA256Digest

import com.elroro.core.providers.PreferenceProvider

import es.tordeto.util.digest.Util

import java.security.SecureRandom
import java.util.Locale

/**
 * The PIN is read from preferences once, at construction, so hasToken reflects that moment.
 */
class TokenVO private constructor(preferenceProvider: PreferenceProvider, semilla: String, licencia: String) {
    var pin: String? = null
    var semilla = semilla
    var licencia = licencia

    companion object {
        const val AUTH_TIMES = 100
        const val PIN_TOKEN = "PIN_TOKEN"

        fun getNewInstance(preferenceProvider: PreferenceProvider, semilla: String, licencia: String): TokenVO {
            return TokenVO(preferenceProvider, semilla, licencia)
        }
    }

    init {
        this.pin = preferenceProvider.getForm(PIN_TOKEN)
    }

    /**
     * Applies SHA-256 to the digest of the previous round, times rounds in all; a null pin enters
     * the base text as "null".
     */
    fun authHash(times: Int): String {
        val digest = SHA256Digest()
        val baseuc = "$semilla$pin$licencia".toByteArray()
        var bytes = baseuc
        for (i in 0 until times) {
            digest.update(bytes, 0, bytes.size)
            bytes = ByteArray(digest.digestSize)
            digest.doFinal(bytes, 0)
        }
        val random = SecureRandom()
        val s = Util.bytes2hexStr(bytes)
        // Random 8-character window of the hex hash
        val seed = random.nextInt(4) * 8
        // The offset is 0, 8, 16 or 24, so only the first 32 hex characters can ever be returned.
        return s.substring(seed, seed + 8).uppercase(Locale.getDefault())
    }

    fun hasToken(): Boolean {
        return pin != null
    }
}
