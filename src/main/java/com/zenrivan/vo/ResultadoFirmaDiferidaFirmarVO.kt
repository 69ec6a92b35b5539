/*
 * Holds the title, description and notice texts read from a Hashtable. Each field is an empty
 * string when its key is missing, and a non-String value throws ClassCastException.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class ResultadoFirmaDiferidaFirmarVO(data: Hashtable<String, Any>) : Serializable {

    val TXT_TITULO = "TXT_TITULO"
    val TXT_DESCRIPCION = "TXT_DESCRIPCION"
    val TXT_AVISO = "TXT_AVISO"

    var txtTitulo: String
    var txtDescripcion: String
    var txtAviso: String

    init {
        txtTitulo = data[TXT_TITULO] as String? ?: ""
        txtDescripcion = data[TXT_DESCRIPCION] as String? ?: ""
        txtAviso = data[TXT_AVISO] as String? ?: ""
    }
}
