/*
 * Reads RESULTADO from a Hashtable, defaulting to an empty string; isOK reports whether it equals
 * "OK", ignoring case.
 */
package com.lanvoto.vo

import java.util.Hashtable

class TarifaPlanaAyudaEliminarSeguroVO(data: Hashtable<String, Any>) {

    var resultado: String? = ""

    companion object {
        const val RESULTADO = "RESULTADO"
    }

    init {
        resultado = data[RESULTADO] as String? ?: ""
    }

    fun isOK(): Boolean {
        return resultado.equals("OK", ignoreCase = true)
    }
}
