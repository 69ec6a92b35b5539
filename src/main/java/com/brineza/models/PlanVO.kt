/*
 * Extends InversionVO with plan string fields read from the same Hashtable the base constructor
 * receives, and writes them back out through toHashtable. The base constructor runs before this
 * init block, so assignments here override base state, as with numero. toHashtable lets the base
 * fill the table first, then layers these fields on top.
 */
package com.brineza.models

import com.elroro.vo.InversionVO
import java.util.Hashtable

class PlanVO(ht: Hashtable<*, *>) : InversionVO(2, ht) {

    var datPlan: String? = null
    var modalidad: String? = null
    var participaciones: String? = null
    var fechaValoracion: String? = null
    var valorLiquidativo: String? = null
    var indicaSistemat: String? = null
    var periodicidad: String? = null
    var ctaAsociadaIban: String? = null
    var minAporta: String? = null
    var limiteAporta: String? = null
    var cuota: String? = null

    init {
        datPlan = ht[DAT_PLAN] as String?
        numero = datPlan
        modalidad = ht[MODALIDAD] as String?
        participaciones = ht[PARTICIPACINES] as String?
        fechaValoracion = ht[FECHA_VALORACION] as String?
        valorLiquidativo = ht[VALOR_LIQUIDAT] as String?
        indicaSistemat = ht[INDICA_SISTEMAT] as String?
        periodicidad = ht[PERIODICIDAD] as String?
        ctaAsociadaIban = ht[CTA_ASOCIADA_IBAN] as String?
        minAporta = ht[MIN_APORTA] as String?
        limiteAporta = ht[LIMITE_APORTA] as String?
        cuota = ht[CUOTA] as String?
    }

    /**
     * Base entries go in first, so keys written here replace any the base wrote under the same
     * name. java.util.Hashtable rejects null values, so a null field is left out.
     */
    override fun toHashtable(toReturn: Hashtable<String, Any?>): Hashtable<String, Any?> {
        super.toHashtable(toReturn)
        datPlan?.let { toReturn[DAT_PLAN] = it }
        modalidad?.let { toReturn[MODALIDAD] = it }
        participaciones?.let { toReturn[PARTICIPACINES] = it }
        fechaValoracion?.let { toReturn[FECHA_VALORACION] = it }
        valorLiquidativo?.let { toReturn[VALOR_LIQUIDAT] = it }
        cuota?.let { toReturn[CUOTA] = it }
        indicaSistemat?.let { toReturn[INDICA_SISTEMAT] = it }
        periodicidad?.let { toReturn[PERIODICIDAD] = it }
        ctaAsociadaIban?.let { toReturn[CTA_ASOCIADA_IBAN] = it }
        // monedaHost is inherited and never set by this class's constructor, so the value written
        // is whatever the instance already holds.
        monedaHost?.let { toReturn[MONEDA_HOST] = it }
        minAporta?.let { toReturn[MIN_APORTA] = it }
        limiteAporta?.let { toReturn[LIMITE_APORTA] = it }
        // Returns the same table it was given, so the caller's argument is filled in place.
        return toReturn
    }

    /**
     * The constructor and toHashtable use the same keys, so each of the eleven fields declared
     * here survives a round trip through both. Reads and writes use the value PARTICIPACIONES, not
     * the constant's name.
     */
    companion object {
        @JvmField var DAT_PLAN: String = "DAT_PLAN"
        @JvmField var MODALIDAD: String = "MODALIDAD"
        @JvmField var PARTICIPACINES: String = "PARTICIPACIONES"
        @JvmField var FECHA_VALORACION: String = "FECHA_VALORACION"
        @JvmField var VALOR_LIQUIDAT: String = "VALOR_LIQUIDAT"
        @JvmField var CUOTA: String = "CUOTA"
        @JvmField var INDICA_SISTEMAT: String = "INDICA_SISTEMAT"
        @JvmField var PERIODICIDAD: String = "PERIODICIDAD"
        @JvmField var CTA_ASOCIADA_IBAN: String = "CTA_ASOCIADA_IBAN"
        @JvmField var MONEDA_HOST: String = "MONEDA_HOST"
        @JvmField var MIN_APORTA: String = "MIN_APORTA"
        @JvmField var LIMITE_APORTA: String = "LIMITE_APORTA"
    }
}
