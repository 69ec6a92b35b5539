/*
 * Sends analytics events to Firebase Analytics and sets the Crashlytics user id. One
 * FirebaseAnalytics reference is shared by every method. It stays null until initialize or
 * configFirebase runs, and until then registerScreenHit and every registerEvent overload log
 * nothing. Most overloads log the result of FC.getEquivalentFirebaseEvent(evento), while the
 * Hashtable overload logs the name unchanged.
 */
package com.braroto.core.firebase.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.braroto.core.application.Braroto
import com.braroto.core.utils.FC
import com.elroro.core.providers.AnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Hashtable

object AnalyticsUtil : AnalyticsProvider {

    const val LOG_TAG = "ANALYTICS"
    @JvmField
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    @JvmField
    var UNKNOWN_USER = "UNKNOWN_USER"

    fun initialize(app: Application) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(app)
    }

    fun configFirebase(context: Context, version: String) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val user = getUserId()
        FirebaseCrashlytics.getInstance().setUserId(user)
    }

    /**
     * Hashes the persisted NACTIVA form with SHA-1 twice (a digest of the digest) and writes the
     * 20 bytes as 40 uppercase hex characters. With "%02X", a byte of -1 prints as "FF" and 10 as
     * "0A". A missing application, persistence manager or form, or any exception, yields
     * UNKNOWN_USER.
     */
    fun getUserId(): String {
        return try {
            val persistenceManager =  Braroto.application?.persistenceManager
            // Hasheamos
            val nActiva = persistenceManager?.getForm("NACTIVA")
            if (nActiva != null) {
                val hash: String

                val hashes = MessageDigest.getInstance("SHA-1")
                val digest = hashes.digest(
                    hashes.digest(
                        nActiva.toByteArray(Charset.forName("UTF-8"))
                    )
                )
                val sb = StringBuilder()
                for (b in digest) {
                    sb.append(String.format("%02X", b))
                }
                hash = sb.toString()
                hash
            } else {
                UNKNOWN_USER
            }
        } catch (e: Exception) {
            UNKNOWN_USER
        }
    }

    override fun registerScreenHit(screenName: String, params: Hashtable<String, String>?) {
        // Screen names get the "Scr" prefix, so "Login" is logged as "ScrLogin" through the
        // Hashtable overload.
        registerEvent("Scr$screenName", params)
    }

    fun registerEvent(evento: String) {
        mFirebaseAnalytics?.let {
            try {
                it.logEvent(FC.getEquivalentFirebaseEvent(evento), null)
            } catch (e: Exception) {
            }
        }
    }

    override fun registerEvent(event: String, params: Hashtable<String, String>?) {
        val bundle = Bundle()
        // Each entry becomes a String extra under the same key. Null params still log the event,
        // just with an empty Bundle.
        params?.let { params ->
            params.entries.map { param ->
                bundle.putString(param.key, param.value)
            }
        }
        mFirebaseAnalytics?.let {
            it.logEvent(event, bundle)
        }
    }

    fun registerEvent(evento: String, timed: Boolean) {
        mFirebaseAnalytics?.let {
            try {
                it.logEvent(FC.getEquivalentFirebaseEvent(evento), null)
            } catch (e: Exception) {
            }
        }
    }

    fun registerEvent(evento: String, paramName: String?, paramValue: String) {
        // A null paramName falls back to the parameterless overload. Otherwise a one-entry Bundle
        // is sent, and any exception while building or logging it is swallowed.
        if (paramName != null) {
            mFirebaseAnalytics?.let {
                try {
                    val bundle = Bundle()
                    bundle.putString(paramName, paramValue)

                    mFirebaseAnalytics?.logEvent(FC.getEquivalentFirebaseEvent(evento), bundle)
                } catch (e: Exception) {
                }
            }

        } else {
            registerEvent(evento)
        }
    }
}
