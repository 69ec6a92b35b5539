package com.zenrivan.vo

import java.util.Hashtable

/**
 * The metadata of a message (its action: type, texts, link, token, impression URLs, icon and
 * animation). A reply without METADATOS has none.
 */
class ECorrespondenciaMetadatosVO(table: Hashtable<*, *>) {
    private val meta: Hashtable<*, *>? = table["METADATOS"] as Hashtable<*, *>?

    var isHasMetadatos: Boolean = meta != null
    var tipo: String? = text("TIPO")
    var titulo: String? = text("TITULO")
    var texto: String? = text("TEXTO")
    var url: String? = text("URL")
    var token: String? = text("TOKEN")
    var tarjeta: String? = text("TARJETA")
    var clave_movimiento: String? = text("CLAVE_MOVIMIENTO")
    var accion: String? = text("ACCION")
    var url_icono: String? = text("URL_ICONO")
    var url_lottie: String? = text("URL_LOTTIE")
    var loop_lottie: String? = text("LOOP_LOTTIE")
    var url_impacto_1: String? = text("URL_IMPACTO_1")
    var url_impacto_2: String? = text("URL_IMPACTO_2")
    var url_impacto_3: String? = text("URL_IMPACTO_3")

    private fun text(key: String): String? = meta?.get(key) as String?
}
