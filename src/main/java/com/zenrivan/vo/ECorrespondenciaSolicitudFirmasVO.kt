/*
 * Builds a signature-request value object from a Hashtable. In init, each Hashtable in its
 * INTERVINIENTES Vector becomes an ECorrespondenciaSolicitudFirmasIntervinientesVO and is appended
 * to listaIntervinientes in the same order.
 */
package com.zenrivan.vo

import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class ECorrespondenciaSolicitudFirmasVO(table: Hashtable<*, *>):
    DocumentoECorrespondenciaVO(4) {
    private val API_ID: String = "API_ID"
    private val FECHA_INICIO: String = "FECHA_INICIO"
    private val FECHA_FIN: String = "FECHA_FIN"
    private val TIPO: String = "TIPO"
    private val ESTADO: String = "ESTADO"
    private val INTERVINIENTES: String = "INTERVINIENTES"
    private val NOTIF_HASH_ID: String = "NOTIF_HASH_ID"
    private val DESCRIPCION: String = "DESCRIPCION"

    /**
     * Declared before init so the list exists when init fills it.
     */
    var listaIntervinientes : ArrayList<ECorrespondenciaSolicitudFirmasIntervinientesVO> = ArrayList()
    var api_id: String? = table[API_ID] as String? ?: ""
    var fecha_inicio: String? = table[FECHA_INICIO] as String? ?: ""
    var fecha_fin: String? = table[FECHA_FIN] as String? ?: ""
    // Getter renamed so it does not clash with the inherited getTipo()
    @get:JvmName("getTipo_2")
    var tipo: String? =  table[TIPO] as String? ?: ""
    var estado: String? =  table[ESTADO] as String? ?: ""
    /**
     * Unlike the other fields, this cast has no fallback: a missing INTERVINIENTES key throws
     * during construction instead of yielding an empty Vector.
     */
    var intervinientes: Vector<*>? =  table[INTERVINIENTES] as Vector<*>
    var descripcion: String? = table[DESCRIPCION] as String? ?: ""


    init {
        setNotifHashID(table[NOTIF_HASH_ID] as String? ?: "")
        for (hash in intervinientes as Vector<*>) {
            // Any element that is not a Hashtable throws ClassCastException here.
            val item = hash as Hashtable<*, *>
            listaIntervinientes.add(ECorrespondenciaSolicitudFirmasIntervinientesVO(item))
        }
    }

    fun isNullOrEmpty(text: String?): Boolean{
        return text == null || text.isEmpty()
    }
}
