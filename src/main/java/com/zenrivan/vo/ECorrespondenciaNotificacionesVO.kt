package com.zenrivan.vo

import java.util.Hashtable
import java.util.Vector

/**
 * One page of mailbox messages: PAGINA (page number), HAY_MAS (S/N, more pages) and ITEMS.
 */
class ECorrespondenciaNotificacionesVO(table: Hashtable<*, *>) {
    var pagina: String = table["PAGINA"]?.toString() ?: "0"
    var hay_mas: Boolean = "S".equals(table["HAY_MAS"] as String?, true)
    var items: Vector<*> = table["ITEMS"] as Vector<*>? ?: Vector<Any>()
    var listaItemsCorrespondencia: ArrayList<DocumentoECorrespondenciaVO> = ArrayList()

    init {
        for (item in items) {
            listaItemsCorrespondencia.add(ECorrespondenciaMensajeNotificacionesVO(item as Hashtable<*, *>))
        }
    }
}
