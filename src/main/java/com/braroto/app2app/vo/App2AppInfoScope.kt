/*
 * Copies the IDENTIFICADOR and DESCRIPCION table entries into id and description, empty when a key
 * is missing.
 */
package com.braroto.app2app.vo

import java.io.Serializable
import java.util.Hashtable

class App2AppInfoScope(scopeHT: Hashtable<String, String>) : Serializable {

    val id: String
    val description: String

    init {
        this.id = scopeHT["IDENTIFICADOR"] ?: ""
        this.description = scopeHT["DESCRIPCION"] ?: ""
    }
}
