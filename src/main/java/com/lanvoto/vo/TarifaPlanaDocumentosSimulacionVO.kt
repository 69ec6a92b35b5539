/*
 * Reads URL_DOCUMENTO from a Hashtable into urlDocumento, using an empty string when the key is
 * absent.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

class TarifaPlanaDocumentosSimulacionVO(data: Hashtable<String, Any>) : Serializable {
    var urlDocumento: String? = ""

    companion object {
        const val URL_DOCUMENTO = "URL_DOCUMENTO"
    }

    init {
        urlDocumento = data[URL_DOCUMENTO] as String? ?: ""
    }
}
