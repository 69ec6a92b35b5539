/*
 * Copies seven nullable String values out of a Hashtable once, at construction, using the
 * companion's string constants as keys. A missing key leaves its field null. A present value that
 * is not a String fails the cast and throws ClassCastException.
 */
package com.braroto.features.multipocket.models

import java.io.Serializable
import java.util.Hashtable

class ResultadoComisionCambioPlazoMultibolsilloVO(datos: Hashtable<String, out Any?>) : Serializable {

    var comision: String? = null
    var porcentajeComision: String? = null
    var importeCuotaUno: String? = null
    var importeRestoCuotas: String? = null
    var fechaCuotaUno: String? = null
    var fechaRestoCuotas: String? = null
    var tipoInteresAnual: String? = null

    init {
        this.comision = datos[COMISION] as String?
        this.porcentajeComision = datos[PORCENTAJE_COMISION] as String?
        this.importeCuotaUno = datos[IMPORTE_CUOTA_UNO] as String?
        this.importeRestoCuotas = datos[IMPORTE_RESTO_CUOTAS] as String?
        this.fechaCuotaUno = datos[FECHA_CUOTA_UNO] as String?
        this.fechaRestoCuotas = datos[FECHA_RESTO_CUOTAS] as String?
        this.tipoInteresAnual = datos[TIPO_INTERESE_ANUAL] as String?
    }

    companion object {
        /**
         * As a const in the companion, this compiles to a static field of the class, which is
         * where Java serialization looks for the version.
         */
        const val serialVersionUID = 1L
        const val COMISION = "COMISION"
        const val PORCENTAJE_COMISION = "PORCENTAJE_COMISION"
        const val IMPORTE_CUOTA_UNO = "IMPORTE_CUOTA_UNO"
        const val IMPORTE_RESTO_CUOTAS = "IMPORTE_RESTO_CUOTAS"
        const val FECHA_CUOTA_UNO = "FECHA_CUOTA_UNO"
        const val FECHA_RESTO_CUOTAS = "FECHA_RESTO_CUOTAS"
        /**
         * The lookup key is this value, TIPO_INTERES_ANUAL, not the constant's own spelling.
         */
        const val TIPO_INTERESE_ANUAL = "TIPO_INTERES_ANUAL"
    }
}
