/*
 * Reads a record's string fields from a Hashtable on top of DocumentoECorrespondenciaVO, which is
 * built with the argument 2. It also reports whether documents are requested.
 */
package com.zenrivan.vo

import java.util.Hashtable

class ECorrespondenciaExpedientesVO (table : Hashtable<*, *>) : DocumentoECorrespondenciaVO(2) {

    private val IMPORTE = "IMPORTE"
    private val CTIPO_EXP = "CTIPO_EXP"
    private val TIPO_EXP = "TIPO_EXP"
    private val CESTADO_EXP = "CESTADO_EXP"
    private val ESTADO_EXP = "ESTADO_EXP"
    private val LITERAL_EXP = "LITERAL_EXP"
    private val NUC_EXP = "NUC_EXP"
    private val MONEDA = "MONEDA"
    private val DOCS_EXP = "DOCS_EXP"
    private val NOTIF_HASH_ID = "NOTIF_HASH_ID"

    var importe : String?
    var ctipo : String?
    @get:JvmName("getTipo_2")
    var tipo : String?
    var estado : String?
    var cestado : String?
    var literal : String?
    var nuc : String?
    var moneda : String?
    var docs : String?


    init {
        importe = table[IMPORTE] as String? ?: ""
        ctipo = table[CTIPO_EXP] as String? ?: ""
        tipo = table[TIPO_EXP] as String? ?: ""
        estado = table[ESTADO_EXP] as String? ?: ""
        cestado = table[CESTADO_EXP] as String? ?: ""
        literal = table[LITERAL_EXP] as String? ?: ""
        nuc = table[NUC_EXP] as String? ?: ""
        moneda = table[MONEDA] as String? ?: ""
        docs = table[DOCS_EXP] as String? ?: ""
        // notifHashID is declared in the superclass. Unlike the other keys, NOTIF_HASH_ID has no
        // empty default, so a missing or null value throws.
        notifHashID = table[NOTIF_HASH_ID] as String

    }

    fun requestDocs() : Boolean {
        // Returns true only for "S" or "s". The empty default and any other value give false.
        return "S".equals(docs, true)
    }

}
