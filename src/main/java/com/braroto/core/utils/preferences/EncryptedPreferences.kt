package com.braroto.core.utils.preferences

import android.content.Context
import android.util.Base64
import com.braroto.core.utils.encryption.EncryptionServices
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The app's stored forms, each value encrypted with the master key of [EncryptionServices]
 * (created on first use) in a private preferences file.
 */
class EncryptedPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    private val encryptionServices = EncryptionServices(context).apply { createMasterKey() }

    private fun put(name: String?, value: String?) {
        if (value == null) preferences.edit().remove(name).apply()
        else preferences.edit().putString(name, encryptionServices.encrypt(value)).apply()
    }

    private fun read(name: String?): String? = preferences.getString(name, null)?.let { encryptionServices.decrypt(it) }

    fun getForm(formName: String?): String? = read(formName)

    fun getForm(formName: String, defaultValue: String): String = read(formName) ?: defaultValue

    fun storeForm(formName: String?, formText: String?) = put(formName, formText)

    fun getBytes(formName: String): ByteArray? = read(formName)?.let { Base64.decode(it, Base64.NO_WRAP) }

    fun storeBytes(formName: String, bytes: ByteArray) = put(formName, Base64.encodeToString(bytes, Base64.NO_WRAP))

    fun getObject(formName: String): Any? = getBytes(formName)?.let { ObjectInputStream(ByteArrayInputStream(it)).readObject() }

    fun storeObject(formName: String, `object`: Any) {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(`object`) }
        storeBytes(formName, bytes.toByteArray())
    }

    fun getInt(tag: String, defaultValue: Int): Int = read(tag)?.toIntOrNull() ?: defaultValue

    fun saveInt(tag: String, intValue: Int) = put(tag, intValue.toString())

    fun getBoolean(tag: String, defaultValue: Boolean): Boolean = read(tag)?.toBoolean() ?: defaultValue

    fun saveBoolean(tag: String, booleanValue: Boolean) = put(tag, booleanValue.toString())

    fun getFirebaseToken(): String? = read(FIREBASE_TOKEN)

    fun saveFirebaseToken(token: String) = put(FIREBASE_TOKEN, token)

    fun delete(formName: String?) {
        preferences.edit().remove(formName).apply()
    }

    fun deleteAll() {
        preferences.edit().clear().apply()
    }

    /** Everything but the firebase token, which belongs to the device rather than the user. */
    fun deleteAllButResources() {
        val editor = preferences.edit()
        preferences.all.keys.filter { it != FIREBASE_TOKEN }.forEach { editor.remove(it) }
        editor.apply()
    }

    companion object {
        const val FILE_NAME = "EncryptedPreferences"
        const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
    }
}
