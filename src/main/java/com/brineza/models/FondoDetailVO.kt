/*
 * Builds a fund detail record from one Hashtable of string values and can write it back into a
 * Hashtable. The constructor reads every key named in the companion object and parses the four
 * *_CENTIMOS entries to Long. The numero, monedaHost and saldoCentimos properties it fills are
 * inherited from FondoVO. toHashtable first lets FondoVO fill the table, then adds or overwrites
 * this class's keys.
 */
package com.brineza.models

import java.util.Hashtable

class FondoDetailVO(fondo: Hashtable<*, *>) : FondoVO(fondo) {

    var numeroTitulares: String? = null
    var modalidad: String? = null
    var participaciones: String? = null
    var fechaValoracion: String? = null
    var ctaAsociadaIban: String? = null
    var fechaProxAporta: String? = null
    var indicaSitemat: String? = null
    var periodicidad: String? = null
    var titularidad: String? = null
    var disponibilidad: String? = null
    var valorLiquidat: String? = null
    var saldoEuros: String? = null
    var cuota: String? = null
    /**
     * Parsed from the *_CENTIMOS entries; null when the entry is absent or not a plain integer,
     * e.g. "1999" gives 1999 and "19.99" gives null.
     */
    var valorLiquidatCentimos: Long? = null
    var saldoEurosCentimos: Long? = null
    var cuotaCentimos: Long? = null


    init {
        // Each cast is a plain nullable cast, so a value under one of these keys that is present
        // but not a String throws ClassCastException.
        this.numero = fondo[DAT_FONDO] as String?
        this.numeroTitulares = fondo[NUMERO_TITULARES] as String?
        this.modalidad = fondo[MODALIDAD] as String?
        this.participaciones = fondo[PARTICIPACIONES] as String?
        this.monedaHost = fondo[MONEDA_HOST] as String?
        this.fechaValoracion = fondo[FECHA_VALORACION] as String?
        this.ctaAsociadaIban = fondo[CTA_ASOCIADA_IBAN] as String?
        this.fechaProxAporta = fondo[FECHA_PROX_APORTA] as String?
        this.indicaSitemat = fondo[INDICA_SITEMAT] as String?
        this.periodicidad = fondo[PERIODICIDAD] as String?
        this.titularidad = fondo[TITULARIDAD] as String?
        this.disponibilidad = fondo[DISPONIBILIDAD] as String?
        this.valorLiquidat = fondo[VALOR_LIQUIDAT] as String?
        this.saldoEuros = fondo[SALDO_EUR] as String?
        this.cuota = fondo[CUOTA] as String?
        this.valorLiquidatCentimos = ( fondo[VALOR_LIQUIDAT_CENTIMOS] as String?)?.toLongOrNull()
        this.saldoEurosCentimos = (fondo[SALDO_EUR_CENTIMOS] as String?)?.toLongOrNull()
        // saldoCentimos is inherited, and this init block runs after FondoVO's constructor, so
        // this assignment replaces any value that constructor set.
        this.saldoCentimos =( fondo[SALDO_CENTIMOS] as String?)?.toLongOrNull()
        this.cuotaCentimos = (fondo[CUOTA_CENTIMOS] as String?)?.toLongOrNull()
    }


    /**
     * Mutates and returns the table it is given; the cast to MutableMap lets values be put into a
     * star-projected Hashtable, so the caller must pass a table that accepts String keys and
     * values.
     */
    override fun toHashtable(toReturn: Hashtable<*, *>): Hashtable<*, *> {
        super.toHashtable(toReturn)
        @Suppress("UNCHECKED_CAST")
        val data = toReturn as MutableMap<Any?, Any?>
        // Text fields are written only when non-null, so a null property leaves the table's
        // existing entry for that key in place.
        numero?.let { data[DAT_FONDO] = it }
        this.numeroTitulares?.let { data[NUMERO_TITULARES] = it }
        this.modalidad?.let { data[MODALIDAD] = it }
        this.participaciones?.let { data[PARTICIPACIONES] = it }
        this.monedaHost?.let { data[MONEDA_HOST] = it }
        this.fechaValoracion?.let { data[FECHA_VALORACION] = it }
        this.ctaAsociadaIban?.let { data[CTA_ASOCIADA_IBAN] = it }
        this.fechaProxAporta?.let { data[FECHA_PROX_APORTA] = it }
        this.indicaSitemat?.let { data[INDICA_SITEMAT] = it }
        this.periodicidad?.let { data[PERIODICIDAD] = it }
        this.periodicidad?.let { data[PERIODICIDAD] = it }
        this.titularidad?.let { data[TITULARIDAD] = it }
        this.disponibilidad?.let { data[DISPONIBILIDAD] = it }
        this.valorLiquidat?.let { data[VALOR_LIQUIDAT] = it }
        this.saldoEuros?.let { data[SALDO_EUR] = it }
        this.cuota?.let { data[CUOTA] = it }
        // Unlike the text fields, the four cent entries are always written, as the Long's string
        // form, e.g. 1999 becomes "1999".
        data[VALOR_LIQUIDAT_CENTIMOS] = this.valorLiquidatCentimos.toString()
        data[SALDO_EUR_CENTIMOS] = this.saldoEurosCentimos.toString()
        data[SALDO_CENTIMOS] = this.saldoCentimos.toString()
        data[CUOTA_CENTIMOS] = this.cuotaCentimos.toString()

        return toReturn
    }

    companion object {
        @JvmField
        var DAT_FONDO: String = "DAT_FONDO"
        @JvmField
        var NUMERO_TITULARES: String = "NUMERO_TITULARES"
        @JvmField
        var MODALIDAD: String = "MODALIDAD"
        @JvmField
        var PARTICIPACIONES: String = "PARTICIPACIONES"
        @JvmField
        var MONEDA_HOST: String = "MONEDA_HOST"
        @JvmField
        var FECHA_VALORACION: String = "FECHA_VALORACION"
        @JvmField
        var CTA_ASOCIADA_IBAN: String = "CTA_ASOCIADA_IBAN"
        @JvmField
        var FECHA_PROX_APORTA: String = "FECHA_PROX_APORTA"
        @JvmField
        var INDICA_SITEMAT: String = "INDICA_SITEMAT"
        @JvmField
        var PERIODICIDAD: String = "PERIODICIDAD"
        @JvmField
        var TITULARIDAD: String = "TITULARIDAD"
        @JvmField
        var DISPONIBILIDAD: String = "DISPONIBILIDAD"
        @JvmField
        var VALOR_LIQUIDAT: String = "VALOR_LIQUIDAT"
        @JvmField
        var SALDO_EUR: String = "SALDO_EUR"
        @JvmField
        var CUOTA: String = "CUOTA"

        @JvmField
        var VALOR_LIQUIDAT_CENTIMOS: String = "VALOR_LIQUIDAT_CENTIMOS"

        @JvmField
        var SALDO_CENTIMOS: String = "SALDO_CENTIMOS"

        @JvmField
        var SALDO_EUR_CENTIMOS: String = "SALDO_EUR_CENTIMOS"

        @JvmField
        var CUOTA_CENTIMOS: String = "CUOTA_CENTIMOS"
    }
}
