/*
 * Turns the nested Hashtable for a pending signature request into typed fields and child lists,
 * all inside the constructor. Scalar fields and signers come from the SOLICITUD_FIRMA sub-table,
 * and documents from the top-level table. The header, parameters and groups come from the GENERICO
 * sub-table, and each list element is passed to its own value object's constructor.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class DetalleFirmaPendienteVO (data : Hashtable<String, Any>) : Serializable {
    private val SOLICITUD_FIRMA = "SOLICITUD_FIRMA"
    private val API_ID = "API_ID"
    private val FECHA_INICIO = "FECHA_INICIO"
    private val FECHA_FIN = "FECHA_FIN"
    private val TIPO = "TIPO"
    private val ESTADO = "ESTADO"
    private val INTERVINIENTES = "INTERVINIENTES"
    private val DOCUMENTOS = "DOCUMENTOS"
    private val DESCRIPCION = "DESCRIPCION"
    private val URL_LANDING = "URL_LANDING"
    private val CATEGORIA = "CATEGORIA"
    private val AVISO_CONTRATACION = "AVISO_CONTRATACION"
    private val GENERICO = "GENERICO"
    private val PARAMETROS = "PARAMETROS"
    private val GRUPOS = "GRUPOS"
    private val CABECERA = "CABECERA"
    var parametros: ArrayList<ParametroFirmaDiferidaVO> = ArrayList()
    var grupos: ArrayList<GrupoParametrosFirmaDiferidaVO> = ArrayList()

    /**
     * These are declared nullable, but init always assigns a non-null value, using an empty string
     * when a key is absent or maps to null.
     */
    var apiId: String?
    var fechaInicio: String?
    var fechaFin: String?
    var tipo: String?
    var estado: String?
    var descripcion: String?
    var urlLanding: String?
    var categoria: String?
    var avisoContratacion: String?

    var cabeceraFirma: CabeceraFirmaDiferidaVO

    var listadoIntervinientes: ArrayList<ECorrespondenciaSolicitudFirmasIntervinientesVO> = ArrayList()
    var listadoDocumentos: ArrayList<DetalleFirmaPendienteDocumentosVO> = ArrayList()

    init {
        // A missing SOLICITUD_FIRMA node is replaced by an empty table, so every string below
        // becomes empty and the signer list stays empty instead of failing.
        var htSolicitud= data[SOLICITUD_FIRMA] as Hashtable<String, Any>?
        if(htSolicitud==null) htSolicitud = Hashtable()

        apiId = htSolicitud[API_ID] as String? ?: ""
        fechaInicio = htSolicitud[FECHA_INICIO] as String? ?: ""
        fechaFin = htSolicitud[FECHA_FIN] as String? ?: ""
        tipo = htSolicitud[TIPO] as String? ?: ""
        estado = htSolicitud[ESTADO] as String? ?: ""
        descripcion = htSolicitud[DESCRIPCION] as String? ?: ""
        urlLanding = htSolicitud[URL_LANDING] as String? ?: ""
        categoria = htSolicitud[CATEGORIA] as String? ?: ""
        avisoContratacion = htSolicitud[AVISO_CONTRATACION] as String? ?: ""

        // Signers are nested under the request node, unlike documents, which are read from the
        // top-level table. Each element must be a Hashtable or the cast throws ClassCastException.
        val tIntervinientes = htSolicitud[INTERVINIENTES] as Vector<*>? ?: Vector<Any>()
        for( vo in tIntervinientes){
            this.listadoIntervinientes.add(ECorrespondenciaSolicitudFirmasIntervinientesVO(vo as Hashtable<*, *>))
        }

        val tDocumentos = data[DOCUMENTOS] as Vector<*>? ?: Vector<Any>()
        for( vo in tDocumentos){
            this.listadoDocumentos.add(DetalleFirmaPendienteDocumentosVO(vo as Hashtable<*, *>))
        }

        // GENERICO and its CABECERA have no fallback, so when either is absent the non-null cast
        // throws and the object is not built.
        val htGenerico = (data[GENERICO] as Hashtable<*, *>) //Solo nos interesan los nodos CABECERA, PARAMETROS y GRUPOS
        this.cabeceraFirma= CabeceraFirmaDiferidaVO(htGenerico[CABECERA] as Hashtable<String, Any>)

        // Parameters and groups default to empty lists. The generic type arguments in these casts
        // are not checked at runtime, so only the fact that each element is a Hashtable is
        // verified.
        val tParametros  = htGenerico[PARAMETROS] as Vector<*>? ?: Vector<Any>()
        for( vo in tParametros){
            this.parametros.add(ParametroFirmaDiferidaVO(vo as Hashtable<String, Any>))
        }

        val tGrupos = htGenerico[GRUPOS] as Vector<*>? ?: Vector<Any>()
        for(vo in tGrupos) {
            this.grupos.add(GrupoParametrosFirmaDiferidaVO(vo as Hashtable<String, Any>))
        }
    }

}
