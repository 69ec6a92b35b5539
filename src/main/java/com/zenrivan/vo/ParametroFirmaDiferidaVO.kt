package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

/**
 * A parameter of a contract to sign: its label (ETIQUETA) and its values (VALORES).
 */
class ParametroFirmaDiferidaVO(data: Hashtable<String, Any>) : Serializable {
    var etiqueta: String = data["ETIQUETA"] as String? ?: ""
    var valores: ArrayList<ItemValorParametrosFirmaDiferidaVO> = ArrayList()

    init {
        for (valor in data["VALORES"] as Vector<*>? ?: Vector<Any>()) {
            valores.add(ItemValorParametrosFirmaDiferidaVO(valor as Hashtable<String, Any>))
        }
    }
}
