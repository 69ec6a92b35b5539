/*
 * Reads a title and a URL from an optional table, leaving each one empty when the table is null or
 * lacks the key.
 */
package com.lanvoto.vo

import java.util.Hashtable

class TarifaPlanaTextosNotpVentajasVO(data: Hashtable<*, *>?) {
    var titulo: String?
    var url: String?

    init {
        titulo = data?.get(TITULO) as String? ?: ""
        url = data?.get(URL) as String? ?: ""
    }

    companion object {
        const val TITULO = "TITULO"
        const val URL = "URL"
    }
}
