/*
 * Builds one simulation document from a Hashtable, copying four string entries and using an empty
 * string for each absent key. The companion holds the lookup keys plus the tipoDocumento values
 * that callers compare against. SegurosOnOffSimulacionVO splits its documents on
 * DOCUMENTO_TARIFA_PLANA, matched ignoring case.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

class SegurosOnOffDocumentoSimulacionVO(data: Hashtable<*, *>) : Serializable {
    var descripcion: String? = ""
    var urlDocumento: String? = ""
    var nuc: String? = ""
    var tipoDocumento: String? = ""

    companion object {
        const val URL = "URL"
        const val NUC = "NUC"
        const val TIPO_DOCUMENTO = "TIPO_DOCUMENTO"
        const val DESCRIPCION = "DESCRIPCION"
        const val DOCUMENTO_TARIFA_PLANA = "SOLICITUD_CONTRATO_TARIFA_PLANA"
        // Documentos SEGURO ONOFF
        const val DOCUMENTO_SEGURO_ONOFF_FICHA = "FICHA_PRODUCTO"
        const val DOCUMENTO_SEGURO_ONOFF_NOTA_MEDIADOR = "NOTA_INFORMATIVA_MEDIADOR"
        const val DOCUMENTO_SEGURO_ONOFF_NOTA_COMPANIA = "NOTA_INFORMATIVA_COMPANIA"
        const val DOCUMENTO_SEGURO_ONOFF_CONDICIONES_GENERALES = "CONDICIONES_GENERALES_POLIZA"
        const val DOCUMENTO_SEGURO_ONOFF_CONDIFICONES_PARTICULARES = "CONDICIONES_PARTICULARES_POLIZA"
        const val DOCUMENTO_SEGURO_ONOFF_SOLICITUD_ADHESION = "SOLICITUD_ADHESION_TARIFA_PLANA"
        const val DOCUMENTO_SEGURO_ONOFF_VENTA_CRUZADA = "VENTA_CRUZADA_TARIFA_PLANA"
    }

    init {
            // The Hashtable is untyped, so a non-String value under a key throws
            // ClassCastException instead of defaulting.
            descripcion = data[DESCRIPCION] as String? ?: ""
            urlDocumento = data[URL] as String? ?: ""
            nuc = data[NUC] as String? ?: ""
            tipoDocumento = data[TIPO_DOCUMENTO] as String? ?: ""
    }
}
