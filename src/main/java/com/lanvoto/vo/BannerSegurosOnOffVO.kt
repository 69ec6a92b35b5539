/*
 * Builds an insurance banner model from a key-value table, on top of what the parent class takes
 * from the same table and type code. For type codes 7 and 8 the insurance kind is fixed instead of
 * read from the table. Text fields fall back to an empty string when their key is absent or the
 * table is null.
 */
package com.lanvoto.vo

import com.elroro.vo.ImporteVO

import java.io.Serializable
import java.util.Hashtable

class BannerSegurosOnOffVO(data: Hashtable<String, Any>?, tipo: Int) : SeguroYTarifaPlanaVO(data, tipo), Serializable {

    var tipoSeguro: String? = null
    var importe: ImporteVO? = null
    var tipoBanner: String? = null
    var tituloBanner: String? = null
    var subtituloBanner: String? = null
    var urlAccion: String? = null

    init {
        var strTipo: String

        // Types 7 and 8 are car insurance banners
        if (tipo == 7 || tipo == 8) {
            setTipo(tipo)
            strTipo = "AUTO"
        } else {
            strTipo = data?.get(TIPO) as String? ?: ""
        }

        tipoSeguro = strTipo
        // The amount object is built even when the key is missing, in which case it receives null.
        importe = ImporteVO(data?.get(IMPORTE) as Hashtable<*, *>?)
        // Unlike the text fields below, the banner type stays null when its key is missing.
        tipoBanner = data?.get(TIPO_BANNER) as String?
        tituloBanner = data?.get(TITULO) as String? ?: ""
        subtituloBanner = data?.get(SUBTITULO) as String? ?: ""
        urlAccion = data?.get(URL_ACCION) as String? ?: ""
    }

    companion object {

        const val IMPORTE = "IMPORTE"
        const val SUBTITULO = "SUBTITULO"
        const val TIPO = "TIPO"
        const val TIPO_BANNER = "TIPO_BANNER"
        const val TITULO = "TITULO"
        const val URL_ACCION = "URL_ACCION"
    }
}
