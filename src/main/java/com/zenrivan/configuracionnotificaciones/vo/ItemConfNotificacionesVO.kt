package com.zenrivan.configuracionnotificaciones.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * One alert of the customer's alert contract: its type (BM_AL_*), whether it is on, and for the
 * card alert the amount from which it fires.
 */
class ItemConfNotificacionesVO(table: Hashtable<*, *>) : Serializable {
    var tipo: String? = table["TIPO"] as String?
    var activo: Boolean = "S".equals(table["ACTIVO"] as String?, true)
    var importe: String? = table["IMPORTE"] as String?
    var moneda: String? = table["MONEDA"] as String?

    fun toHashtable(): Hashtable<String, Any> {
        val ht = Hashtable<String, Any>()
        tipo?.let { ht["TIPO"] = it }
        ht["ACTIVO"] = if (activo) "S" else "N"
        importe?.let { ht["IMPORTE"] = it }
        moneda?.let { ht["MONEDA"] = it }
        return ht
    }
}
