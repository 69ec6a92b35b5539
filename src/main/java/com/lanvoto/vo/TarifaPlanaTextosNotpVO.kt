/*
 * Builds a text view object from a loosely typed Hashtable keyed by the companion constants. Each
 * of the six string fields falls back to an empty string when its key is absent. Each element of
 * the BENEFICIOS Vector becomes a TarifaPlanaTextosNotpBeneficiosVO, and the MAS_VENTAJAS table is
 * wrapped in a TarifaPlanaTextosNotpVentajasVO.
 */
package com.lanvoto.vo

import java.util.Hashtable
import java.util.Vector

class TarifaPlanaTextosNotpVO(data: Hashtable<String, Any>) {
    var listadoBeneficios = ArrayList<TarifaPlanaTextosNotpBeneficiosVO>()
    var urlImagen: String?
    var urlImagenTitulo: String?
    var videoIncrustado: String?
    var urlVideo: String?
    var titulo: String?
    var subTitulo: String?
    var beneficios: Vector<*>?
    var masVentajas: Hashtable<*, *>?
    var ventajas: TarifaPlanaTextosNotpVentajasVO

    init {
        urlImagen = data[URL_IMAGEN] as String? ?: ""
        urlImagenTitulo = data[URL_IMAGEN_TITULO] as String? ?: ""
        videoIncrustado = data[VIDEO_INCRUSTADO] as String? ?: ""
        urlVideo = data[URL_VIDEO] as String? ?: ""
        titulo = data[TITULO] as String? ?: ""
        subTitulo = data[SUBTITULO] as String? ?: ""
        // A missing BENEFICIOS entry gives an empty Vector, so the loop below adds no benefits.
        // Every element that is present must be a Hashtable, or the cast in that loop throws
        // ClassCastException.
        beneficios = data[BENEFICIOS] as Vector<*>? ?: Vector<Any>()
        masVentajas = data[MAS_VENTAJAS] as Hashtable<*, *>? ?: Hashtable<Any, Any>()
        (beneficios as Vector<*>).forEach { listadoBeneficios.add(TarifaPlanaTextosNotpBeneficiosVO(it as Hashtable<*, *>)) }
        ventajas = TarifaPlanaTextosNotpVentajasVO(masVentajas)
    }

    companion object {
        const val URL_IMAGEN = "URL_IMAGEN"
        const val URL_IMAGEN_TITULO = "URL_IMAGEN_TITULO"
        const val VIDEO_INCRUSTADO = "VIDEO_INCRUSTADO"
        const val URL_VIDEO = "URL_VIDEO"
        const val TITULO = "TITULO"
        const val SUBTITULO = "SUBTITULO"
        const val BENEFICIOS = "BENEFICIOS"
        const val MAS_VENTAJAS = "MAS_VENTAJAS"
    }
}
