/*
 * Fills a transfer-commission query result from a Hashtable by copying each key that is present
 * into its matching property, while keys that are absent keep the value already held. Each entry
 * under COMISION becomes a TransferComissionModel, which fills itself through its own
 * fromHashtable and is then appended to comisiones. Calling fromHashtable again overwrites the
 * scalar fields but adds to the existing list.
 */
package com.fendalor.models

import com.elroro.coreui.base.BaseModel

import java.util.Hashtable
import java.util.Vector

class ConsultaComisionTransferenciasModel : BaseModel {

    var moneda: String? = null
    var moneda_host: String? = null
    /**
     * fromHashtable only appends to this list and never clears it.
     */
    var comisiones = arrayListOf<TransferComissionModel>()
    var resultado: String? = null
    var importe: String? = null
    /**
     * Parsed from the string with toLongOrNull, so "1250" becomes 1250, while a non-numeric string
     * such as "12,50" becomes null.
     */
    var importe_centimos: Long? = null
    var costeTransferenciaInmediate: String? = null
    var soportaTransferenciaInmediata: String? = null
    var interna: String? = null
    var internaMensaje: String? = null
    /**
     * True only when the value is exactly "S"; "s", "N" or a null string all give false.
     */
    var direccionObligatoria: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(COMISION)) {
            // The value must be a Vector whose elements are Hashtables, and any other type throws
            // ClassCastException here or while iterating.
            val comisionesHashTable = ht[COMISION] as Vector<Hashtable<*, *>>
            comisionesHashTable.forEach {
                val comisionModel = TransferComissionModel()
                comisionModel.fromHashtable(it)
                comisiones.add(comisionModel)
            }
        }
        if (ht.containsKey(MONEDA)) {
            moneda = ht[MONEDA] as String?
        }
        if (ht.containsKey(MONEDA_HOST)) {
            moneda_host = ht[MONEDA_HOST] as String?
        }
        if (ht.containsKey(RESULTADO)) {
            resultado = ht[RESULTADO] as String?
        }
        if (ht.containsKey(IMPORTE)) {
            importe = ht[IMPORTE] as String?
        }
        if (ht.containsKey(IMPORTE_CENTIMOS)) {
            importe_centimos = (ht[IMPORTE_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(COSTE_TRANSFERENCIA_INMEDIATA)) {
            costeTransferenciaInmediate = ht[COSTE_TRANSFERENCIA_INMEDIATA] as String?
        }
        if (ht.containsKey(SOPORTA_TRANSFERENCIA_INMEDIATA)) {
            soportaTransferenciaInmediata = ht[SOPORTA_TRANSFERENCIA_INMEDIATA] as String?
        }
        if (ht.containsKey(INTERNA)) {
            interna = ht[INTERNA] as String?
        }
        if (ht.containsKey(INTERNA_MENSAJE)) {
            internaMensaje = ht[INTERNA_MENSAJE] as String?
        }
        if (ht.containsKey(DIRECCION_OBLIGATORIA)) {
            // The nullable String.equals extension returns false for null instead of throwing.
            direccionObligatoria = (ht[DIRECCION_OBLIGATORIA] as String?).equals("S")
        }
    }

    companion object {
        const val COMISION = "COMISION"
        const val MONEDA = "MONEDA"
        const val MONEDA_HOST = "MONEDA_HOST"
        const val RESULTADO = "RESULTADO"
        const val IMPORTE = "IMPORTE"
        const val IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val COSTE_TRANSFERENCIA_INMEDIATA = "COSTE_TRANSFERENCIA_INMEDIATA"
        const val SOPORTA_TRANSFERENCIA_INMEDIATA = "SOPORTA_TRANSFERENCIA_INMEDIATA"
        const val INTERNA = "INTERNA"
        const val INTERNA_MENSAJE = "INTERNA_MENSAJE"
        const val DIRECCION_OBLIGATORIA = "DIRECCION_OBLIGATORIA"
    }
}
