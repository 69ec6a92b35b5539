/*
 * Reads a code, description and icon URL from a key-value table, using an empty string for any
 * missing key or a null table.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

class CallMeBackVO(data: Hashtable<String, Any>?) : Serializable {

    var codigo: String? = null
    var descripcion: String? = null
    var urlIcono: String? = null

    init {
        codigo = data?.get(CODIGO) as String? ?: ""
        descripcion = data?.get(DESCRIPCION) as String? ?: ""
        urlIcono = data?.get(URL_ICONO) as String? ?: ""
    }

    companion object {

        const val CODIGO = "CODIGO"
        const val DESCRIPCION = "DESCRIPCION"
        const val URL_ICONO = "URL_ICONO"
    }
}
