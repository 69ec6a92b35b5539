/*
 * Holds an ID and NOMBRE pair read from a Hashtable, with an empty string for a missing key.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class SubidaMultipartDocumentoVO(table: Hashtable<*, *>) : Serializable {

    private val ID = "ID"
    private val NOMBRE = "NOMBRE"

    var id: String
    var nombre: String

    init {
        id = table[ID] as String? ?: ""
        nombre = table[NOMBRE] as String? ?: ""
    }
}
