/*
 * Builds a documentation-request value object from a Hashtable, reading every field once at
 * construction with an empty-string fallback for absent keys, and passing the notification hash id
 * to the superclass in init.
 */
package com.zenrivan.vo

import java.util.Hashtable

class ECorrespondenciaSolicitudDocumentacionVO(table: Hashtable<*, *>) :
    DocumentoECorrespondenciaVO(3) {

    /**
     * Keys are declared before the properties that read them, as initializers run top to bottom.
     */
    private val API_ID: String = "API_ID"
    private val FECHA_INICIO: String = "FECHA_INICIO"
    private val FECHA_FIN: String = "FECHA_FIN"
    private val TITULO: String = "TITULO"
    private val SUBTITULO: String = "SUBTITULO"
    private val TIPO: String = "TIPO"
    private val SUBTIPO: String = "SUBTIPO"
    private val ESTADO: String = "ESTADO"
    private val NOTIF_HASH_ID: String = "NOTIF_HASH_ID"

    var api_id: String? = table[API_ID] as String? ?: ""
    var fecha_inicio: String? = table[FECHA_INICIO] as String? ?: ""
    var fecha_fin: String? = table[FECHA_FIN] as String? ?: ""
    var tituloDocumentacion: String? = table[TITULO] as String? ?: ""
    var subtitulo: String? = table[SUBTITULO] as String? ?: ""
    // Getter renamed so it does not clash with the inherited getTipo()
    @get:JvmName("getTipo_2")
    var tipo: String? = table[TIPO] as String? ?: ""
    var subtipo: String? = table[SUBTIPO] as String? ?: ""
    var estado: String? = table[ESTADO] as String? ?: ""

    init {
        setNotifHashID(table[NOTIF_HASH_ID] as String? ?: "")
    }

    fun isNullOrEmpty(text: String?): Boolean {
        return text == null || text.isEmpty()
    }

    fun isPendienteValidar(): Boolean {
        // Compares with PENDIENTE_VALIDAR ignoring case, so pendiente_validar also counts; a null
        // estado yields false through the elvis.
        return estado?.equals("PENDIENTE_VALIDAR", true) ?: false
    }

}
