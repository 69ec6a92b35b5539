/*
 * Implements PreferenceProvider by forwarding nearly every read, write and delete to a lazily
 * built EncryptedPreferences. Only the language setting goes to the app's default
 * SharedPreferences. Both stores are created from the same context on first use, so constructing
 * this class does no storage work.
 */
package com.braroto.core.utils.preferences

import android.content.Context
import android.content.SharedPreferences

import com.elroro.core.providers.PreferenceProvider

/**
 * Preference manager, uses encrypted preferences and normal preferences
 * */
class PreferenceManager(
    val context: Context
) : PreferenceProvider {

    /**
     * Lazy creation puts off building the encrypted store until the first forwarded call.
     */
    private val encryptedPreferences by lazy {
        EncryptedPreferences(context)
    }

    /**
     * This is public, so other code can read the plain store directly. It is created on first
     * access.
     */
    val defaultPreferences: SharedPreferences by lazy {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context)
    }

    override fun delete(formName: String?) = encryptedPreferences.delete(formName)

    override fun deleteAll() = encryptedPreferences.deleteAll()

    override fun deleteAllButResources() = encryptedPreferences.deleteAllButResources()

    override fun getBoolean(tag: String, defaultValue: Boolean) =
        encryptedPreferences.getBoolean(tag, defaultValue)

    override fun getBytes(formName: String) = encryptedPreferences.getBytes(formName)

    override fun getFirebaseToken() = encryptedPreferences.getFirebaseToken()

    override fun getForm(tag: String, default: String) =
        encryptedPreferences.getForm(tag, default)

    override fun getInt(tag: String, defaultValue: Int) = encryptedPreferences.getInt(tag, defaultValue)

    override fun getLanguage(defaultLanguage: String): String {
        // The Elvis fallback turns a null from getString into an empty string rather than into
        // defaultLanguage.
        return defaultPreferences.getString(LANGUAGE_KEY, defaultLanguage) ?: ""
    }

    override fun getObject(formName: String) = encryptedPreferences.getObject(formName)

    /**
     * The body is empty, so calling this through the interface changes nothing.
     */
    override fun recreateMasterKey() {}

    override fun saveBoolean(tag: String, booleanValue: Boolean) =
        encryptedPreferences.saveBoolean(tag, booleanValue)

    override fun saveFirebaseToken(token: String) = encryptedPreferences.saveFirebaseToken(token)

    override fun saveInt(tag: String, intValue: Int) = encryptedPreferences.saveInt(tag, intValue)

    override fun saveLanguage(language: String) {
        // apply writes to disk in the background, but a later getLanguage on the same preferences
        // already sees the new value.
        defaultPreferences.edit().putString(LANGUAGE_KEY, language).apply()
    }

    override fun storeBytes(formName: String, b: ByteArray) = encryptedPreferences.storeBytes(formName, b)

    override fun storeForm(formName: String?, formText: String?) = encryptedPreferences.storeForm(formName, formText)

    override fun storeObject(formName: String, `object`: Any) = encryptedPreferences.storeObject(formName, `object`)

    /**
     * This nullable single-argument overload differs from the tag-and-default overload above. Both
     * are forwarded unchanged.
     */
    override fun getForm(formName: String?) = encryptedPreferences.getForm(formName)

    companion object {
        // The key is scoped with the class name and is used only in the default preferences.
        const val LANGUAGE_KEY = "PreferenceManager.LANGUAGE_KEY"
    }

}
