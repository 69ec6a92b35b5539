/*
 * Turns a simulation response Hashtable into an id and one document object for each element of the
 * DOCUMENTOS Vector. The two getters each return a new list, and together they partition those
 * documents: DOCUMENTO_TARIFA_PLANA ignoring case, or everything else.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class SegurosOnOffSimulacionVO(data: Hashtable<String, Any>) : Serializable {
    var idSimulacion: String? = ""
    private var documentos: Vector<*>

    /**
     * This must stay above the init block, which appends to it, because initializers run in source
     * order.
     */
    var listadoDocumentos = ArrayList<SegurosOnOffDocumentoSimulacionVO>()

    fun getListadoDocumentosSeguroOnOff(): ArrayList<SegurosOnOffDocumentoSimulacionVO> {
        val documentosSeguroOnOff = ArrayList<SegurosOnOffDocumentoSimulacionVO>()
        for (documentoSeguroOnOff in listadoDocumentos) {
            // A null tipoDocumento matches nothing, so such a document lands in this list.
            if (!documentoSeguroOnOff.tipoDocumento.equals(SegurosOnOffDocumentoSimulacionVO.DOCUMENTO_TARIFA_PLANA, ignoreCase = true)) {
                documentosSeguroOnOff.add(documentoSeguroOnOff)
            }
        }
        return documentosSeguroOnOff
    }

    fun getListadoDocumentosTarifaPlana(): ArrayList<SegurosOnOffDocumentoSimulacionVO> {
        val documentosTarifaPlana = ArrayList<SegurosOnOffDocumentoSimulacionVO>()
        for (documentoSeguroOnOff in listadoDocumentos) {
            if (documentoSeguroOnOff.tipoDocumento.equals(SegurosOnOffDocumentoSimulacionVO.DOCUMENTO_TARIFA_PLANA, ignoreCase = true)) {
                documentosTarifaPlana.add(documentoSeguroOnOff)
            }
        }
        return documentosTarifaPlana
    }

    init {
        idSimulacion = data[ID_SIMULACION] as String? ?: ""
        // An absent key yields an empty list; an element that is not a Hashtable throws
        // ClassCastException.
        documentos = data[DOCUMENTOS] as Vector<*>? ?: Vector<Any?>()

        for (documentoSeguroOnOff in documentos) {
            listadoDocumentos.add(SegurosOnOffDocumentoSimulacionVO(documentoSeguroOnOff as Hashtable<*, *>))
        }
    }

    companion object {
        const val ID_SIMULACION = "ID_SIMULACION"
        const val DOCUMENTOS = "DOCUMENTOS"
    }
}
