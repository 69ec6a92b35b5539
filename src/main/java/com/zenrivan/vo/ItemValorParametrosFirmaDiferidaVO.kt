/*
 * Holds a VALOR/TIPO pair read from a Hashtable, with an empty string for a missing key. The
 * companion names the TIPO values HTML, MAIL, TELEFONO, TEXTO and URL.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class ItemValorParametrosFirmaDiferidaVO(data: Hashtable<String, Any>) : Serializable {
    val VALOR = "VALOR"
    val TIPO = "TIPO"

    var valor: String
    var tipo: String

    init {
        valor = data[VALOR] as String? ?: ""
        tipo = data[TIPO] as String? ?: ""
    }

    companion object {

        const val TIPO_HTML = "HTML"
        const val TIPO_MAIL = "MAIL"
        const val TIPO_TELEFONO = "TELEFONO"
        const val TIPO_TEXTO = "TEXTO"
        const val TIPO_URL = "URL"
    }
}
