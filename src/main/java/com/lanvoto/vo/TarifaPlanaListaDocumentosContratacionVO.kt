/*
 * Wraps each Hashtable element of a response's DOCUMENTOS Vector in a
 * TarifaPlanaDocumentoContratacionVO and keeps them in response order in listadoDocumentos.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class TarifaPlanaListaDocumentosContratacionVO(data: Hashtable<String, Any>): Serializable {
    private var documentos: Vector<*>

    var listadoDocumentos = ArrayList<TarifaPlanaDocumentoContratacionVO>()

    companion object {
        const val DOCUMENTOS = "DOCUMENTOS"
    }

    init {
        // An absent key leaves the list empty; an element that is not a Hashtable throws
        // ClassCastException.
        documentos = data[DOCUMENTOS] as Vector<*>? ?: Vector<Any?>()

        for(documento in documentos){
            listadoDocumentos.add(TarifaPlanaDocumentoContratacionVO(documento as Hashtable<*, *>))
        }
    }
}
