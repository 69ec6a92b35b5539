/*
 * Holds the attributes of one upload document entry, read by key from a Hashtable in the
 * constructor. Each of the eight fields falls back to an empty string when its key is missing.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class ItemDocumentoSubidaFicherosVO(table: Hashtable<*, *>) : Serializable {

    private val REPETIBLE = "REPETIBLE"
    private val URL_UPLOAD = "URL_UPLOAD"
    private val TIPO = "TIPO"
    private val URL = "URL"
    private val SECUENCIA = "SECUENCIA"
    private val MAX_ITEMS_UPLOAD = "MAX_ITEMS_UPLOAD"
    private val TIPO_MIME = "TIPO_MIME"
    private val NOMBRE = "NOMBRE"

    var tipo: String?
    var url: String?
    var urlUpload: String?
    var repetible: String?
    var secuencia: String?
    var maxItemsUpload: String?
    var mimeType: String?
    var nombre: String?

    init {
        // A value that is present but not a String throws ClassCastException, and the same holds
        // for every cast below.
        tipo = table[TIPO] as String? ?: ""
        url = table[URL] as String? ?: ""
        urlUpload = table[URL_UPLOAD] as String? ?: ""
        repetible = table[REPETIBLE] as String? ?: ""
        secuencia = table[SECUENCIA] as String? ?: ""
        maxItemsUpload = table[MAX_ITEMS_UPLOAD] as String? ?: ""
        mimeType = table[TIPO_MIME] as String? ?: ""
        nombre = table[NOMBRE] as String? ?: ""
    }

    /**
     * True only for "S" in either case. Any other value, including the empty default, gives false.
     */
    fun isRepetible(): Boolean {
        return repetible.equals("S", ignoreCase = true)
    }
}
