/*
 * Splits a response Hashtable into its SEGUROS and TARIFA_PLANA sub-tables and builds the matching
 * text object from each.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

class InicioContratacionSeguroOnOffVO(data: Hashtable<String, Any>): Serializable {

    companion object { // inicio companion object
        const val SEGUROS = "SEGUROS"
        const val TARIFA_PLANA = "TARIFA_PLANA"
    } // fin companion object

    var textosSeguro: InicioContratacionSeguroOnOffTextosSeguroVO? = null
    var textosTarifaPlana: InicioContratacionSeguroOnOffTextosTarifaPlanaVO? = null

    init {
        // A missing section is replaced by an empty Hashtable, so both fields end non-null, with
        // empty texts and no benefits.
        textosSeguro = InicioContratacionSeguroOnOffTextosSeguroVO(data.get(SEGUROS) as Hashtable<*, *>? ?: Hashtable<Any, Any>())
        textosTarifaPlana = InicioContratacionSeguroOnOffTextosTarifaPlanaVO(data.get(TARIFA_PLANA) as Hashtable<*, *>? ?: Hashtable<Any, Any>())
    }
}
