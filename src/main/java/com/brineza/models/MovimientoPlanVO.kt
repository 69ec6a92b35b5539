/*
 * Builds a serializable plan-movement record from a Hashtable, reading six entries under the key
 * names in the companion object.
 */
package com.brineza.models

import java.io.Serializable
import java.util.Hashtable

class MovimientoPlanVO(ht: Hashtable<*, *>) : Serializable {
    var fechaOperacion: String? = null
    var concepto: String? = null
    var importe: String? = null
    /**
     * importeCentimos and monedaHost are val, so the init block must assign each exactly once.
     * importeCentimos is null when its key is absent or its text is not a valid Long.
     */
    val importeCentimos: Long?
    var moneda: String? = null
    val monedaHost: String?

    init {
        fechaOperacion = ht[FECHA_OPERACION] as String?
        concepto = ht[CONCEPTO] as String?
        importe = ht[IMPORTE] as String?
        moneda = ht[MONEDA] as String?
        monedaHost = ht[MONEDA_HOST] as String?
        importeCentimos = (ht[IMPORTE_CENTIMOS] as String?)?.toLongOrNull()
    }

    companion object {
        @JvmField var FECHA_OPERACION: String = "FECHA_OPERACION"
        @JvmField var CONCEPTO: String = "CONCEPTO"
        @JvmField var IMPORTE: String = "IMPORTE"
        @JvmField var IMPORTE_CENTIMOS: String = "IMPORTE_CENTIMOS"
        @JvmField var MONEDA: String = "MONEDA"
        @JvmField var MONEDA_HOST: String = "MONEDA_HOST"
    }
}
