/*
 * A card movement record that is filled from a Hashtable of string keys and sorted by operation
 * time. fromHashtable copies each key that is present into its matching field, turning some string
 * values into Int or Long and scaling the operation timestamp by 1000. It then sets debitoBool
 * from debito. compareTo orders records by opTimeStamp ascending, so a sorted list is only
 * meaningful once fromHashtable has run on each record. fcontableLong works on its own from fecha.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel

import java.text.SimpleDateFormat
import java.util.Hashtable

/**
 * Every field starts as null, 0 or false, so a new instance holds no data until fromHashtable
 * fills it.
 */
class CardMovementsModel : BaseModel, Comparable<CardMovementsModel> {

    /**
     * Pattern used by fcontableLong: a two-digit day, a two-digit month and a four-digit year,
     * joined by hyphens, with the day first.
     */
    private val parseableFormat: String = "dd-MM-yyyy"

    var fecha: String? = null

    var comercio: String? = null

    var poblacion: String? = null

    var concepto: String? = null

    var moneda: String? = null
    var moneda_host: String? = null
    var num: String? = null

    /**
     * Set from OP_TIME_STAMP as that string's number times 1000, so "1700" becomes 1700000. It
     * stays 0 when the key is absent, which makes such records sort before any record with a
     * positive timestamp.
     */
    var opTimeStamp: Long = 0

    var tipoFac: Int? = null

    var tipoFacDesc: String? = null

    var codPostal: String? = null

    var numRefExt: Int? = null

    var numExtracto: Int? = null

    var numMovimiento: Int? = null

    var numeroCuentaTarjeta: Int? = null

    var plazosOpe: Int? = null

    var plazosFac: Int? = null

    var indMovAmort: String? = null

    var indCambPlaz: String? = null

    var indCambBols: String? = null

    var indSelectMov: String? = null

    var codigoEntidad: Int? = null

    var claveMantenimiento: String? = null

    var estadoMov: Int? = null

    var urlDocumento: String? = null

    var pesoDocumento: String? = null

    var debito: String? = null
    /**
     * Only fromHashtable writes this field, and it only ever assigns true, so once set it stays
     * true.
     */
    var debitoBool = false

    var importe: String? = null

    /**
     * Each _centimos field is null when its key is absent, when its value is null, or when the
     * value is not a whole-number string, because it is parsed with toLongOrNull.
     */
    var importe_centimos: Long? = null

    var impMaxAmort: String? = null
    var impMaxAmort_centimos: Long? = null

    var importePendiente: String? = null

    var importePendiente_centimos: Long? = null

    var cuotaMensual: String? = null

    var cuotaMensual_centimos: Long? = null

    companion object {

        const val FECHA = "FECHA"
        const val COMERCIO = "COMERCIO"
        const val POBLACION = "POBLACION"
        const val CONCEPTO = "CONCEPTO"
        const val MONEDA = "MONEDA"
        const val MONEDA_HOST = "MONEDA_HOST"
        const val NUM = "NUM"
        const val OP_TIME_STAMP = "OP_TIME_STAMP"
        const val TIPO_FAC = "TIPO_FAC"
        const val TIPO_FAC_DESC = "TIPO_FAC_DESC"
        const val COD_POSTAL = "COD_POSTAL"
        const val NUM_REF_EXT = "NUM_REF_EXT"
        const val NUM_EXTRACTO = "NUM_EXTRACTO"
        const val NUM_MOVIMIENTO = "NUM_MOVIMIENTO"
        const val NUMERO_CUENTA_TARJ = "NUMERO_CUENTA_TARJ"

        const val PLAZOS_OPE = "PLAZOS_OPE"
        const val PLAZOS_FAC = "PLAZOS_FAC"

        const val IND_MOV_AMORT = "IND_MOV_AMORT"
        const val IND_CAMB_PLAZ = "IND_CAMB_PLAZ"
        const val IND_CAMB_BOLS = "IND_CAMB_BOLS"
        const val IND_SELEC_MOV = "IND_SELEC_MOV"

        const val CODIGO_ENTIDAD = "CODIGO_ENTIDAD"
        /**
         * This key fills claveMantenimiento, not a field named after the key.
         */
        const val CLAVE_MOVIMIENTO = "CLAVE_MOVIMIENTO"
        const val ESTADO_MOV = "ESTADO_MOV"
        const val URL_DOCUMENTO = "URL_DOCUMENTO"
        const val PESO_DOCUMENTO = "PESO_DOCUMENTO"


        /**
         * Int codes in the same form as estadoMov, which holds the ESTADO_MOV string parsed with
         * toInt.
         */
        const val ESTADO_PENDIENTE = 0
        const val ESTADO_LIQUIDADO = 1
        const val ESTADO_CARGADO_2 = 2
        const val ESTADO_DIFERIDO = 3
        const val ESTADO_CARGADO_4 = 4

        const val DEBITO = "DEBITO"
        const val IMPORTE = "IMPORTE"
        const val IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val IMP_MAX_AMORT = "IMP_MAX_AMORT"
        const val IMP_MAX_AMORT_CENTIMOS = "IMP_MAX_AMORT_CENTIMOS"
        const val IMPORTE_PENDIENTE = "IMPORTE_PENDIENTE"
        const val IMPORTE_PENDIENTE_CENTIMOS = "IMPORTE_PENDIENTE_CENTIMOS"
        const val CUOTA_MENSUAL = "CUOTA_MENSUAL"
        const val CUOTA_MENSUAL_CENTIMOS = "CUOTA_MENSUAL_CENTIMOS"
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default time zone, and returns epoch
     * milliseconds for midnight of fecha; fecha must be set and must start with a date in
     * parseableFormat.
     */
    fun fcontableLong(): Long {
        val parseSdf = SimpleDateFormat(parseableFormat)
        // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into the
        // next month instead of failing.
        val parsedDate: java.util.Date = parseSdf.parse(fecha)
        return parsedDate.time
    }

    /**
     * Each key is checked with containsKey, so keys that are absent leave the current values in
     * place; calling this on a filled object merges the new values into it. The non-null `as
     * String` casts for FECHA, COMERCIO and POBLACION throw if the value is not a String.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(FECHA)) this.fecha = ht[FECHA] as String
        if (ht.containsKey(COMERCIO)) this.comercio = ht[COMERCIO] as String
        if (ht.containsKey(POBLACION)) this.poblacion = ht[POBLACION] as String
        // Kotlin's uppercase() uses the invariant locale, so the result does not depend on the
        // device language.
        if (ht.containsKey(CONCEPTO)) this.concepto = (ht[CONCEPTO] as String?)?.uppercase()
        if (ht.containsKey(MONEDA)) this.moneda = ht[MONEDA] as String?
        if (ht.containsKey(MONEDA_HOST)) this.moneda_host = ht[MONEDA_HOST] as String?
        if (ht.containsKey(NUM)) this.num = ht[NUM] as String?

        if (ht.containsKey(OP_TIME_STAMP)) this.opTimeStamp =
            (ht[OP_TIME_STAMP] as String).toLong() * 1000

        // toInt throws NumberFormatException when the value is not a decimal integer string,
        // unlike the centimos fields, which become null instead.
        if (ht.containsKey(TIPO_FAC)) this.tipoFac = (ht[TIPO_FAC] as String?)?.toInt()
        if (ht.containsKey(TIPO_FAC_DESC)) this.tipoFacDesc = ht[TIPO_FAC_DESC] as String?
        if (ht.containsKey(COD_POSTAL)) this.codPostal = ht[COD_POSTAL] as String?

        if (ht.containsKey(NUM_REF_EXT) && ht[NUM_REF_EXT] != null) this.numRefExt =
            ht[NUM_REF_EXT] as? Int
        // `as? Int` gives null for any value that is not an Integer, so a numeric string such as
        // "12" stores null rather than 12.
        if (ht.containsKey(NUM_EXTRACTO) && ht[NUM_EXTRACTO] != null) this.numExtracto =
            ht[NUM_EXTRACTO] as? Int
        if (ht.containsKey(NUM_MOVIMIENTO) && ht[NUM_MOVIMIENTO] != null) this.numMovimiento =
            ht[NUM_MOVIMIENTO] as? Int
        if (ht.containsKey(NUMERO_CUENTA_TARJ) && ht[NUMERO_CUENTA_TARJ] != null) this.numeroCuentaTarjeta =
            ht[NUMERO_CUENTA_TARJ] as? Int

        // These casts have no null check, but `as? Int` already turns a null value into null.
        if (ht.containsKey(PLAZOS_OPE)) this.plazosOpe = ht[PLAZOS_OPE] as? Int
        if (ht.containsKey(PLAZOS_FAC)) this.plazosFac = ht[PLAZOS_FAC] as? Int

        if (ht.containsKey(IND_MOV_AMORT)) this.indMovAmort = ht[IND_MOV_AMORT] as String?
        if (ht.containsKey(IND_CAMB_PLAZ)) this.indCambPlaz = ht[IND_CAMB_PLAZ] as String?
        if (ht.containsKey(IND_CAMB_BOLS)) this.indCambBols = ht[IND_CAMB_BOLS] as String?
        if (ht.containsKey(IND_SELEC_MOV)) this.indSelectMov = ht[IND_SELEC_MOV] as String?

        if (ht.containsKey(CODIGO_ENTIDAD)) this.codigoEntidad = ht[CODIGO_ENTIDAD] as? Int
        if (ht.containsKey(CLAVE_MOVIMIENTO)) this.claveMantenimiento =
            ht[CLAVE_MOVIMIENTO] as String?
        if (ht.containsKey(ESTADO_MOV)) this.estadoMov = (ht[ESTADO_MOV] as String?)?.toInt()
        if (ht.containsKey(URL_DOCUMENTO)) this.urlDocumento = ht[URL_DOCUMENTO] as String?
        if (ht.containsKey(PESO_DOCUMENTO)) this.pesoDocumento = ht[PESO_DOCUMENTO] as String?

        if (ht.containsKey(DEBITO)) this.debito = ht[DEBITO] as String?
        if (ht.containsKey(IMPORTE)) this.importe = ht[IMPORTE] as String?

        if (ht.containsKey(IMPORTE_CENTIMOS)) this.importe_centimos =
            (ht[IMPORTE_CENTIMOS] as String?)?.toLongOrNull()
        // Each amount is kept both as the text received and, when parseable, as a whole number of
        // centimos.
        if (ht.containsKey(IMP_MAX_AMORT)) this.impMaxAmort = ht[IMP_MAX_AMORT] as String?
        if (ht.containsKey(IMP_MAX_AMORT_CENTIMOS)) this.impMaxAmort_centimos =
            (ht[IMP_MAX_AMORT_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(IMPORTE_PENDIENTE)) this.importePendiente =
            ht[IMPORTE_PENDIENTE] as String?
        if (ht.containsKey(IMPORTE_PENDIENTE_CENTIMOS)) this.importePendiente_centimos =
            (ht[IMPORTE_PENDIENTE_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CUOTA_MENSUAL)) this.cuotaMensual = ht[CUOTA_MENSUAL] as String?
        if (ht.containsKey(CUOTA_MENSUAL_CENTIMOS)) this.cuotaMensual_centimos =
            (ht[CUOTA_MENSUAL_CENTIMOS] as String?)?.toLongOrNull()

        // Only "SI" in any letter case ("si", "Si") sets the flag; "NO" or a missing DEBITO leaves
        // it unchanged.
        if (this.debito != null && this.debito.equals("SI", ignoreCase = true)) debitoBool = true
    }

    /**
     * Compares by opTimeStamp alone, so records with equal timestamps count as equal here whatever
     * their other fields hold.
     */
    override fun compareTo(other: CardMovementsModel): Int {
        return if (this.opTimeStamp < other.opTimeStamp)
            -1
        else if (this.opTimeStamp == other.opTimeStamp)
            0
        else
            1
    }

}
