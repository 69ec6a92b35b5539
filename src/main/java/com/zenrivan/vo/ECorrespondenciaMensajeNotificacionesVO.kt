/*
 * Turns one notification record, a Hashtable keyed by the constants below, into a value object.
 * Each field is read once at construction, and a missing key becomes an empty string or an empty
 * Vector. The init block passes the title and hash id to the superclass setters and copies the NUC
 * Vector into listaNuc.
 */
package com.zenrivan.vo

import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class ECorrespondenciaMensajeNotificacionesVO(table: Hashtable<*, *>) :
    DocumentoECorrespondenciaVO(1) {
    /**
     * The key constants must stay above the property initializers, because Kotlin runs
     * initializers in declaration order and a key declared later would still be null when read.
     */
    private val API_ID: String = "API_ID"
    private val FECHA: String = "FECHA"
    private val LEIDO: String = "LEIDO"
    private val TITULO: String = "TITULO"
    private val CONTENIDO: String = "CONTENIDO"
    private val URL_DOCUMENTO: String = "URL_DOCUMENTO"
    private val NUC: String = "NUC"
    private val CATEGORIA_PRODUCTO: String = "CATEGORIA_PRODUCTO"
    private val CATEGORIA_DOCUMENTO: String = "CATEGORIA_DOCUMENTO"
    private val NOTIF_HASH_ID: String = "NOTIF_HASH_ID"
    private val TIENE_METADATOS: String = "TIENE_METADATOS"
    private val IMPORTE: String = "IMPORTE"
    private val DIVISA: String = "DIVISA"

    val listaNuc = ArrayList<String>()

    /**
     * A key that holds a value which is not a String makes this cast throw ClassCastException
     * rather than fall back to an empty string.
     */
    var api_id: String? = table[API_ID] as String? ?: ""
    var fecha: String? = table[FECHA] as String? ?: ""
    var leido: String? = table[LEIDO] as String? ?: ""
    var contenido: String? = table[CONTENIDO] as String? ?: ""
    var url_documento: String? = table[URL_DOCUMENTO] as String? ?: ""
    var nuc: Vector<*>? = table[NUC] as Vector<*>? ?: Vector<Any>()
    var categoria_producto: String? = table[CATEGORIA_PRODUCTO] as String? ?: ""
    var categoria_documento: String? = table[CATEGORIA_DOCUMENTO] as String? ?: ""
    var metadatos: String? = table[TIENE_METADATOS] as String? ?: ""
    var importe: String? = table[IMPORTE] as String? ?: ""
    var divisa: String? = table[DIVISA] as String? ?: ""

    init {
        setTipo(1)
        setTitulo(table[TITULO] as String? ?: "")
        setNotifHashID(table[NOTIF_HASH_ID] as String? ?: "")

        (nuc as Vector<*>).forEach {
            // Every NUC element must be a String; any other element, including null, throws here.
            listaNuc.add(it as String)
        }
    }

    var objetoMetadatos: ECorrespondenciaMetadatosVO? = null

    fun isLeido(): Boolean {
        // Matches S in either case; a null leido gives false.
        return leido.equals("S", true)
    }

    fun isMetadatos(): Boolean {
        return if (!metadatos.isNullOrEmpty()) {
            metadatos.equals("S", true)
        } else {
            false
        }

    }

    fun isNullOrEmpty(text: String?): Boolean {
        return text == null || text.isEmpty()
    }

}
