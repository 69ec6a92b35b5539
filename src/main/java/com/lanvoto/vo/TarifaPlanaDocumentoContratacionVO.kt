/*
 * Builds one contract document from an untyped Hashtable, copying its URL_DOCUMENTO, NUC and
 * TIPO_DOCUMENTO entries and using an empty string for each absent key.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

class TarifaPlanaDocumentoContratacionVO(data: Hashtable<*, *>) : Serializable {

    var urlDocumento: String? = ""
    var nuc: String? = ""
    var tipoDocumento: String? = ""

    companion object {

        const val URL_DOCUMENTO = "URL_DOCUMENTO"
        const val NUC = "NUC"
        const val TIPO_DOCUMENTO = "TIPO_DOCUMENTO"
        /**
         * Known tipoDocumento values; nothing in this class compares against them.
         */
        const val DOCUMENTO_CONTRATO = "CONTRATO"
        const val DOCUMENTO_CAMBIO_CUENTA = "CAMBIO_CUENTA"
    }

    init {
        urlDocumento = data[URL_DOCUMENTO] as String? ?: ""
        nuc = data[NUC] as String? ?: ""
        tipoDocumento = data[TIPO_DOCUMENTO] as String? ?: ""
    }

}
