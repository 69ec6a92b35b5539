/*
 * Reads TITULO and URL from a Hashtable into a serializable pair; a missing key gives "", and a
 * non-String value throws ClassCastException.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class DetalleFirmaPendienteDocumentosVO(table: Hashtable<*, *>) : Serializable {

    private val TITULO ="TITULO"
    private val URL = "URL"

    var titulo: String? = ""
    var url: String? = ""


    init {
        titulo= table[TITULO] as String? ?:""
        url= table[URL] as String? ?:""
    }

}
