/*
 * Builds a serializable fund-movement record from a Hashtable, looking up each entry under a key
 * name held in the companion object. Ten values are copied as strings, and five Long amounts are
 * parsed from their own separate keys. All reading happens once, in the constructor.
 */
package com.brineza.models

import java.io.Serializable
import java.util.Hashtable

class MovimientoFondoVO(ht: Hashtable<*, *>) : Serializable {

    var fechaOperacion: String? = null
    var concepto: String? = null
    var numParticipa: String? = null
    var moneda: String? = null
    var monedaHost: String? = null
    var valorLiquidat: String? = null
    var importeBruto: String? = null
    var importeNeto: String? = null
    var comision: String? = null
    var retencion: String? = null

    /**
     * Each centimos amount is read from its own key, never derived from the matching string field
     * above, and the two are not compared, so they can disagree.
     */
    var valorLiquidatCentimos: Long? = null
    var importeBrutoCentimos: Long? = null
    var importeNetoCentimos: Long? = null
    var comisionCentimos: Long? = null
    var retencionCentimos: Long? = null

    init {
        // A missing key gives null. A value present but not a String makes the cast throw
        // ClassCastException, and construction fails.
        fechaOperacion = ht[FECHA_OPERACION] as String?
        concepto = ht[CONCEPTO] as String?
        numParticipa = ht[NUM_PARTICIPA] as String?
        moneda = ht[MONEDA] as String?
        monedaHost = ht[MONEDA_HOST] as String?
        valorLiquidat = ht[VALOR_LIQUIDAT] as String?
        importeBruto = ht[IMPORTE_BRUTO] as String?
        importeNeto = ht[IMPORTE_NETO] as String?
        comision = ht[COMISION] as String?
        retencion = ht[RETENCION] as String?
        valorLiquidatCentimos = (ht[VALOR_LIQUIDAT_CENTIMOS] as String?)?.toLongOrNull()
        // toLongOrNull turns "150075" into 150075 but gives null for "1500,75", a blank string or
        // text beyond Long range. Null here therefore means either absent or unparseable.
        importeBrutoCentimos = (ht[IMPORTE_BRUTO_CENTIMOS] as String?)?.toLongOrNull()
        importeNetoCentimos = (ht[IMPORTE_NETO_CENTIMOS] as String?)?.toLongOrNull()
        comisionCentimos = (ht[COMISION_CENTIMOS] as String?)?.toLongOrNull()
        retencionCentimos = (ht[RETENCION_CENTIMOS] as String?)?.toLongOrNull()
    }

    companion object {
        @JvmField var FECHA_OPERACION: String = "FECHA_OPERACION"
        @JvmField var CONCEPTO: String = "CONCEPTO"
        @JvmField var NUM_PARTICIPA: String = "NUM_PARTICIPA"
        @JvmField var MONEDA: String = "MONEDA"
        @JvmField var MONEDA_HOST: String = "MONEDA_HOST"
        @JvmField var VALOR_LIQUIDAT: String = "VALOR_LIQUIDAT"
        @JvmField var IMPORTE_BRUTO: String = "IMPORTE_BRUTO"
        @JvmField var IMPORTE_NETO: String = "IMPORTE_NETO"
        @JvmField var COMISION: String = "COMISION"
        @JvmField var RETENCION: String = "RETENCION"
        @JvmField var VALOR_LIQUIDAT_CENTIMOS: String = "VALOR_LIQUIDAT_CENTIMOS"
        @JvmField var IMPORTE_BRUTO_CENTIMOS: String = "IMPORTE_BRUTO_CENTIMOS"
        @JvmField var IMPORTE_NETO_CENTIMOS: String = "IMPORTE_NETO_CENTIMOS"
        @JvmField var COMISION_CENTIMOS: String = "COMISION_CENTIMOS"
        @JvmField var RETENCION_CENTIMOS: String = "RETENCION_CENTIMOS"
    }
}
