/*
 * Reads RESULTADO and URL_AUTENTICADA from a Hashtable, defaulting missing entries to empty
 * strings; isResultadoOK holds only for exactly "OK".
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

class ObtenerUrlSegurosResponseVO(data: Hashtable<String, Any>) : Serializable {

    private val RESULTADO = "RESULTADO"
    private val URL = "URL_AUTENTICADA"

    val resultado: String? = data[RESULTADO] as String? ?: ""
    val urlAutenticada: String? = data[URL] as String? ?: ""
    val isResultadoOK = resultado == "OK"
}
