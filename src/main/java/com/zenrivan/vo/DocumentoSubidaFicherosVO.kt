/*
 * Maps one Hashtable describing an upload document into string fields and an ordered list of item
 * objects, all during construction.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class DocumentoSubidaFicherosVO (table : Hashtable<*, *>) : Serializable {

    private val TIPO = "TIPO"
    private val URL = "URL"
    private val AGRUPACION = "AGRUPACION"
    private val SUBTIPO = "SUBTIPO"
    private val TITULO = "TITULO"
    private val SUBTITULO = "SUBTITULO"
    private val ITEMS = "ITEMS"

    var listadoItems : ArrayList<ItemDocumentoSubidaFicherosVO> = ArrayList()
    var tipo : String?
    var agrupacion : String?
    var url : String?
    var subtipo : String?
    var titulo : String?
    var subtitulo : String?

    init {
        // An absent or null key becomes an empty string, while a non-String value throws
        // ClassCastException.
        tipo = table[TIPO] as String? ?: ""
        agrupacion = table[AGRUPACION] as String? ?: ""
        url = table[URL] as String? ?: ""
        subtipo = table[SUBTIPO] as String? ?: ""
        titulo = table[TITULO] as String? ?: ""
        subtitulo = table[SUBTITULO] as String? ?: ""
        // A missing ITEMS vector gives an empty list. Each element must be a Hashtable and is
        // wrapped in the same order as the vector.
        val tItems = table[ITEMS] as Vector<*>? ?: Vector<Any>()
        for(vo in tItems) {
            this.listadoItems.add(ItemDocumentoSubidaFicherosVO(vo as Hashtable<*, *>))
        }
    }


}
