package com.selrenia.models

import com.elroro.core.providers.PreferenceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class TokenVOTest {

    private fun preferences(vararg forms: Pair<String, String>): PreferenceProvider {
        val stored = mapOf(*forms)
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferenceProvider::class.java)) { _, method, args ->
            if (method.name == "getForm") stored[args[0]] else null
        } as PreferenceProvider
    }

    @Test
    fun tokenIsAWindowOfTheHundredfoldHashOfPinPinTokenAndLicence() {
        val token = TokenVO.getNewInstance(preferences(TokenVO.PIN_TOKEN to "A1B2C3"), "1234", "0123456789")
            .authHash(TokenVO.AUTH_TIMES)

        var bytes = "1234A1B2C30123456789".toByteArray()
        repeat(100) { bytes = MessageDigest.getInstance("SHA-256").digest(bytes) }
        val hex = bytes.joinToString("") { "%02X".format(it) }
        val windows = listOf(0, 8, 16, 24).map { hex.substring(it, it + 8) }

        assertEquals(8, token.length)
        assertTrue("$token not in $windows", token in windows)
    }

    @Test
    fun noTokenBeforeTheServerGaveAPinToken() {
        assertFalse(TokenVO.getNewInstance(preferences(), "1234", "0123456789").hasToken())
        assertTrue(TokenVO.getNewInstance(preferences(TokenVO.PIN_TOKEN to "A1B2C3"), "1234", "0123456789").hasToken())
    }
}
