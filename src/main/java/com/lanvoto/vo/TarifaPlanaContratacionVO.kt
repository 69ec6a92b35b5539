/*
 * Reads ESTADO from a Hashtable, defaulting to an empty string; isEnEstudio tests it against
 * "EN_ESTUDIO", ignoring case.
 */
package com.lanvoto.vo

import java.util.Hashtable

class TarifaPlanaContratacionVO(data: Hashtable<String, Any>) {

    var estado: String? = ""

    companion object {
        const val ESTADO = "ESTADO"
    }

    init {
        estado = data[ESTADO] as String? ?: ""
    }

    fun isEnEstudio(): Boolean {
        return estado.equals("EN_ESTUDIO", ignoreCase = true)
    }
}
