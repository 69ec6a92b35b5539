/*
 * Serializable value object for one signer of a signature request, filled from a Hashtable in
 * which names and estado are String entries and RELACIONES is a Vector of Hashtables. Only the
 * first relation's RELACION value is kept in relacion.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class ECorrespondenciaSolicitudFirmasIntervinientesVO(table: Hashtable<*, *>): Serializable {
    companion object {
        const val ESTADO_PENDIENTE = "PENDIENTE"
        const val ESTADO_FIRMADO = "FIRMADO"
        const val ESTADO_ABONADO = "ABONADO"
    }
    private val NUMERO_CLIENTE: String = "NUMERO_CLIENTE"
    private val NOMBRE: String = "NOMBRE"
    private val PRIMER_APELLIDO: String = "PRIMER_APELLIDO"
    private val SEGUNDO_APELLIDO: String = "SEGUNDO_APELLIDO"
    private val ESTADO: String = "ESTADO"
    private val RELACION: String = "RELACION"
    private val RELACIONES: String = "RELACIONES"

    var numero_cliente: String? = table[NUMERO_CLIENTE] as String? ?: ""
    var nombre: String? = table[NOMBRE] as String? ?: ""
    var primer_apellido: String? = table[PRIMER_APELLIDO] as String? ?: ""
    var segundo_apellido: String? = table[SEGUNDO_APELLIDO] as String? ?: ""
    var estado: String? = table[ESTADO] as String? ?: ""

    var relaciones: Vector<*>? = table[RELACIONES] as Vector<*>?
    var relacion: String? = null

    init {
        // An absent RELACIONES is replaced by an empty Vector, and in that case relacion stays
        // null rather than becoming an empty string.
        if(relaciones == null)
            relaciones = Vector<Hashtable<*, *>>()
        if(relaciones!!.size > 0){
            val aux = relaciones?.get(0) as Hashtable<*, *>?
            relacion = (aux ?: Hashtable<Any, Any>())[RELACION] as String? ?: ""
        }
    }


}
