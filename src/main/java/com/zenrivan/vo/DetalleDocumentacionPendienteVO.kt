/*
 * Turns a Hashtable payload for a pending documentation request into a serializable object. The
 * constructor reads the version and documents from the top level, and the request fields from the
 * nested SOLICITUD_DOCUMENTACION table. Any missing value becomes an empty string. The DNI lookups
 * then scan listadoDocumentos by type. All parsing happens once in init, so changing one property
 * later does not update any other.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class DetalleDocumentacionPendienteVO(data: Hashtable<String, Any>) : Serializable{

    private val VERSION_DOCUMENTOS = "VERSION_DOCUMENTOS"
    private val ICONO = "ICONO"
    private val URL_ICONO = "URL_ICONO"
    private val TITULO = "TITULO"
    private val SUBTITULO = "SUBTITULO"
    private val SOLICITUD_DOCUMENTACION = "SOLICITUD_DOCUMENTACION"
    private val API_ID = "API_ID"
    private val EDITABLE = "EDITABLE"
    private val FECHA_INICIO = "FECHA_INICIO"
    private val FECHA_FIN = "FECHA_FIN"
    private val TIPO = "TIPO"
    private val SUBTIPO = "SUBTIPO"
    private val ESTADO = "ESTADO"
    private val DOCUMENTOS = "DOCUMENTOS"
    private val URL_UPLOAD_MULTIPLE = "URL_UPLOAD_MULTIPLE"
    private val TAM_MAX_FICHERO = "TAM_MAX_FICHERO"
    private val TAM_MAX_TOTAL_UPLOAD = "TAM_MAX_TOTAL_UPLOAD"


    /**
     * Document types and a request state; the DNI lookups compare the two types ignoring case.
     */
    companion object {
        val ANVERSO_TYPE = "ANVERSO"
        val REVERSO_TYPE = "REVERSO"
        val ESTADO_SOLICITADA = "SOLICITADA"
    }


    var versionDocumentos: String? = ""
    /**
     * Falls back to an empty Hashtable, so the reads below find no keys and produce empty strings.
     */
    var solicitudDocumentacion: Hashtable<*, *>? = Hashtable<Any, Any>()
    /**
     * Filled only in init, in DOCUMENTOS order; that order decides which match each DNI lookup
     * returns.
     */
    var listadoDocumentos: ArrayList<DocumentoSubidaFicherosVO> = arrayListOf()
    var apiId: String? = ""
    var url_icono: String = ""
    var icono: String? = ""
    var titulo: String? = ""
    var subtitulo: String? = ""
    var editable: String? = ""
    var fechaFin: String? = ""
    var fechaInicio: String? = ""


    var tipo: String? = ""
    var subtipo: String? = ""
    var estado: String? = ""

    var urlUploadMultiple: String? = ""
    var tamMaxFichero: String? = ""
    var tamMaxTotalUpload: String? = ""


    init {
        // The as String? cast turns a missing key into null and then into "", but a value of
        // another type throws ClassCastException.
        versionDocumentos = data[VERSION_DOCUMENTOS] as String? ?: ""
        solicitudDocumentacion = data[SOLICITUD_DOCUMENTACION] as Hashtable<*, *>? ?: Hashtable<Any, Any>()
        apiId = solicitudDocumentacion?.get(API_ID) as String? ?: ""
        icono = solicitudDocumentacion?.get(ICONO) as String? ?: ""
        url_icono = solicitudDocumentacion?.get(URL_ICONO) as String? ?: ""
        titulo = solicitudDocumentacion?.get(TITULO) as String? ?: ""
        subtitulo = solicitudDocumentacion?.get(SUBTITULO) as String? ?: ""
        editable = solicitudDocumentacion?.get(EDITABLE) as String? ?: ""
        fechaInicio = solicitudDocumentacion?.get(FECHA_INICIO) as String? ?: ""
        fechaFin = solicitudDocumentacion?.get(FECHA_FIN) as String? ?: ""
        tipo = solicitudDocumentacion?.get(TIPO) as String? ?: ""
        subtipo = solicitudDocumentacion?.get(SUBTIPO) as String? ?: ""
        estado = solicitudDocumentacion?.get(ESTADO) as String? ?: ""
        urlUploadMultiple = solicitudDocumentacion?.get(URL_UPLOAD_MULTIPLE) as String? ?: ""
        tamMaxFichero = solicitudDocumentacion?.get(TAM_MAX_FICHERO) as String? ?: ""
        tamMaxTotalUpload = solicitudDocumentacion?.get(TAM_MAX_TOTAL_UPLOAD) as String? ?: ""


        (data[DOCUMENTOS] as Vector<*>?)?.forEach {
            // Each element must be a Hashtable or the cast throws; a missing DOCUMENTOS vector
            // leaves the list empty.
            listadoDocumentos.add(DocumentoSubidaFicherosVO(it as Hashtable<*, *>))
        }



    }

    /**
     * Keeps the last matching URL: for tipos "anverso", "REVERSO" and "Anverso" it returns the
     * third one, and with no match it returns "".
     */
    fun getAnversoDNI():String{

        var url_anverso = ""
        listadoDocumentos.forEach {
            if (it.tipo.equals(ANVERSO_TYPE,true)){
                url_anverso = it.url.toString()
            }
        }
        return url_anverso
    }

    /**
     * Same last-match scan, looking for REVERSO instead.
     */
    fun getReversoDNI():String{
        var url_anverso = ""
        listadoDocumentos.forEach {
            if (it.tipo.equals(REVERSO_TYPE,true)){
                url_anverso = it.url.toString()
            }
        }
        return url_anverso
    }

    /**
     * True for "S" or "s"; the empty default and any other value give false.
     */
    fun isEditable():Boolean{
        return editable.equals("S",true)
    }
}
