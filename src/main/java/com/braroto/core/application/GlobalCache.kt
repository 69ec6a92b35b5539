/*
 * Keeps the app's in-memory state behind one shared instance, in two parts: a map of arbitrary
 * objects keyed by tag, and a SessionStore for the PIN, user data, params, read-only flag,
 * fingerprint flag and handled deeplinks. The generic save, get and remove calls work on the map,
 * while the typed properties and save methods work on the session store. clearCache only reseeds
 * the map. clearCacheSession also swaps in a fresh SessionStore, so every session value returns to
 * its default.
 */
package com.braroto.core.application

import com.braroto.core.application.wrappers.LastTimeWrapper
import com.braroto.core.application.wrappers.UnreadNotificationWrapper
import com.braroto.core.application.wrappers.UserDataWrapper
import com.braroto.features.overview.models.ParamsModel
import com.elroro.core.providers.CacheProvider
import com.elroro.tordeto.activamovil.controller.ActivaController

class GlobalCache : CacheProvider {

    // Aqui se almacenan todos los objetos que se persistirán durante la sesion.
    private val cacheStore : MutableMap<String, Any> = mutableMapOf()
    /**
     * Replaced by a fresh instance in clearCacheSession, so callers should read it through this
     * cache rather than hold their own reference.
     */
    var sessionStore: SessionStore = SessionStore()


    init {
        restartCacheStore()
    }


    val params
        get() = sessionStore.params

    val pin
        get() = sessionStore.pin

    val userData
        get() = sessionStore.userData

    val isFingerprintHadled
        get() = sessionStore.fingerprintHandled

    val isReadOnlyMode
        get() = sessionStore.isReadOnlyMode

    companion object {
        @JvmField
        val instance = GlobalCache()

        @JvmStatic
        fun getInstance(): GlobalCache = instance
    }

    /**
     * Returns null for an absent tag, which get then treats as a type mismatch.
     */
    private fun getValue(tag: String) : Any? {
        return if (cacheStore.containsKey(tag)) {
            cacheStore[tag]
        } else {
            null
        }
    }

    /**
     * Seeds two entries after clearing, so readers of the unread counter and last-activity keys
     * always find a wrapper: the counter starts at -1 and the time wrapper at null.
     */
    private fun restartCacheStore() {
        cacheStore.clear()
        cacheStore["CACHE_UNREAD_MAIL_COUNTER"] = UnreadNotificationWrapper(-1)
        cacheStore["CACHE_LAST_ACTIVITY_TIME"] = LastTimeWrapper(null)
    }

    override fun clearCache() {
        restartCacheStore()
    }

    override fun clearCacheSession() {
        restartCacheStore()
        sessionStore = SessionStore()
    }

    /**
     * Returns the value only if it is an instance of the requested class, so a missing tag or a
     * wrong type gives null instead of throwing. For example, right after a reset, asking for the
     * unread counter as UnreadNotificationWrapper gives the wrapper holding -1, while asking for
     * it as String gives null.
     */
    override fun <T : Any?> get(tag: String, type: Class<T>): T? {
        val value = getValue(tag)

        return if (type.isInstance(value)) {
            type.cast(value)
        } else {
            null
        }
    }

    fun handleFingerprint() {
        sessionStore.fingerprintHandled = true
    }

    fun isDeeplinkHandled(url: String): Boolean {
        return sessionStore.handledDeeplinks.contains(url)
    }

    override fun remove(tag: String) {
        if (cacheStore.containsKey(tag)) {
            cacheStore.remove(tag)
        }
    }

    override fun save(tag: String, value: Any) {
        cacheStore[tag] = value
    }

    fun saveParams(params: ParamsModel) {
        sessionStore.params = params
    }

    /**
     * Passes the PIN to ActivaController before storing it in the session, but the pin property
     * reads only the session copy.
     */
    fun savePin(pin: String) {
        ActivaController.getInstance().setPIN(pin)
        sessionStore.pin = pin
    }

    fun saveReadOnlyMode(readMode: Boolean) {
        sessionStore.isReadOnlyMode = readMode
    }

    fun saveUserData(userData: UserDataWrapper) {
        sessionStore.userData = userData
    }

    /**
     * The list keeps duplicates, and isDeeplinkHandled matches only the exact URL string.
     */
    fun setDeeplinkHandled(url: String) {
        sessionStore.handledDeeplinks.add(url)
    }
}
