/*
 * Reads one benefit entry's TITULO, SUBTITULO, ICONO and URL_ICONO strings from a Hashtable,
 * storing an empty string for each missing key.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

class InicioContratacionSeguroOnOffBeneficiosVO(data: Hashtable<*, *>?): Serializable {

    companion object { // inicio companion object

        const val BENEFICIOS_SEGUROS = "BENEFICIOS_SEGUROS"
        const val BENEFICIOS_TARIFA_PLANA = "BENEFICIOS_TARIFA_PLANA"

        const val TITULO = "TITULO"
        const val SUBTITULO = "SUBTITULO"
        const val ICONO = "ICONO"
        const val URL_ICONO = "URL_ICONO"

        const val IMGAHORRO = "ImgAhorro"
        const val IMGCALENDARIO = "ImgCalendario"
        const val IMGCOHETE = "ImgCohete"

    } // fin companion object

    // Textos Seguros
    // Textos tarifa plana
    var titulo: String? = null
    var subtitulo: String? = null
    var icono: String? = null
    var urlIcono: String? = null

    /**
     * A null data table leaves all four fields as empty strings, while a present key holding a
     * non-String value throws ClassCastException.
     */
    init {

        titulo = data?.get(TITULO) as String? ?: ""
        subtitulo = data?.get(SUBTITULO) as String? ?: ""
        icono = data?.get(ICONO) as String? ?: ""
        urlIcono = data?.get(URL_ICONO) as String? ?: ""

    }

}
