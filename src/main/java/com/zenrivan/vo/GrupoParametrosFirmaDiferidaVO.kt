package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

/**
 * A group of parameters of a contract to sign (ETIQUETA, PARAMETROS), shown in its own dialog.
 */
class GrupoParametrosFirmaDiferidaVO(data: Hashtable<String, Any>) : Serializable {
    var etiqueta: String = data["ETIQUETA"] as String? ?: ""
    var parametros: ArrayList<ParametroFirmaDiferidaVO> = ArrayList()

    init {
        for (parametro in data["PARAMETROS"] as Vector<*>? ?: Vector<Any>()) {
            parametros.add(ParametroFirmaDiferidaVO(parametro as Hashtable<String, Any>))
        }
    }
}
