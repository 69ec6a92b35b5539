package com.braroto.abancanetwork.utils

import android.content.Context
import java.util.Hashtable

/**
 * What the network library needs from the application.
 */
interface NetworkIntegrationInterface {

    val context: Context

    val appLocale: String

    val iDFieldName: IDFieldNames

    val appVersion: String

    fun persistenceDeleteAll()

    fun persistenceDeleteAllButResources()

    fun persistenceDeleteForm(formName: String)

    fun persistenceGetForm(formName: String): String?

    fun persistenceStoreForm(formName: String, formText: String)

    fun registrarEventoFlurry(evento: String, params: Hashtable<String, String>)

    fun setLastActivityTime(lastActivityTime: Long)

    fun isRelease(): Boolean
}
