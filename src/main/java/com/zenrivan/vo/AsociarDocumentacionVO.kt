/*
 * Copies the RESULTADO, TXT_TITULO, TXT_DESCRIPCION, TXT_AVISO and TXT_INFO entries of a Hashtable
 * into string properties, using an empty string for each missing key.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class AsociarDocumentacionVO(data: Hashtable<String, Any>) : Serializable {
    val RESULTADO = "RESULTADO"
    val TXT_TITULO = "TXT_TITULO"
    val TXT_DESCRIPCION = "TXT_DESCRIPCION"
    val TXT_AVISO = "TXT_AVISO"
    val TXT_INFO = "TXT_INFO"

    /**
     * A value that is present but not a String makes the cast throw.
     */
    var resultado = data[RESULTADO] as String? ?: ""
    var txtTitulo = data[TXT_TITULO] as String? ?: ""
    var txtDescripcion = data[TXT_DESCRIPCION] as String? ?: ""
    var txtAviso = data[TXT_AVISO] as String? ?: ""
    var txtInfo = data[TXT_INFO] as String? ?: ""
}
