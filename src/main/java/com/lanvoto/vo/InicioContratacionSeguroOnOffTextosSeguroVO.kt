/*
 * Reads the insurance intro texts from a Hashtable: eleven string fields, each an empty string
 * when its key is missing, plus a BENEFICIOS vector whose entries become
 * InicioContratacionSeguroOnOffBeneficiosVO objects. Both the raw vector and the converted list
 * are kept, in the same order.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class InicioContratacionSeguroOnOffTextosSeguroVO(data: Hashtable<*, *>): Serializable {

    companion object { // inicio companion object

        const val TITULO = "TITULO"
        const val SUBTITULO = "SUBTITULO"
        const val URL_IMAGEN_TITULO = "URL_IMAGEN_TITULO"
        const val URL_VIDEO = "URL_VIDEO"
        const val URL_IMAGEN = "URL_IMAGEN"
        const val VIDEO_INCRUSTADO = "VIDEO_INCRUSTADO"
        const val SUBTITULO_VIDEO = "SUBTITULO_VIDEO"
        const val TXT_MAS_INFO = "TXT_MAS_INFO"
        const val URL_MAS_INFO = "URL_MAS_INFO"
        const val TXT_BOTON = "TXT_BOTON"
        const val TXT_PRE_BENEFICIOS = "TXT_PRE_BENEFICIOS"
        const val BENEFICIOS = "BENEFICIOS"

    } // fin companion object

    /**
     * Filled only by the init block, with one entry per element of beneficios.
     */
    var listadoBeneficios: ArrayList<InicioContratacionSeguroOnOffBeneficiosVO> = ArrayList<InicioContratacionSeguroOnOffBeneficiosVO>()
    // Textos Seguros
    var titulo:  String? = null
    var subTitulo: String? = null
    var urlImagenTitulo: String? = null
    var urlVideo: String? = null
    var urlImagen: String? = null
    var videoIncrustado: String? = null
    var subtituloVideo: String? = null
    var txtMasInfo: String? = null
    var urlMasInfo: String? = null
    var txtBoton: String? = null
    var txtPreBeneficios: String? = null
    // Beneficios
    var beneficios: Vector<*>? = null

    init {

        titulo = data.get(TITULO) as String? ?: ""
        subTitulo = data.get(SUBTITULO) as String? ?: ""
        urlImagenTitulo = data.get(URL_IMAGEN_TITULO) as String? ?: ""
        urlVideo = data.get(URL_VIDEO) as String? ?: ""
        urlImagen = data.get(URL_IMAGEN) as String? ?: ""
        videoIncrustado = data.get(VIDEO_INCRUSTADO) as String? ?: ""
        subtituloVideo = data.get(SUBTITULO_VIDEO) as String? ?: ""
        txtMasInfo = data.get(TXT_MAS_INFO) as String? ?: ""
        urlMasInfo = data.get(URL_MAS_INFO) as String? ?: ""
        txtBoton = data.get(TXT_BOTON) as String? ?: ""
        txtPreBeneficios = data.get(TXT_PRE_BENEFICIOS) as String? ?: ""

        // A missing BENEFICIOS key gives an empty vector and so an empty list. Each element must
        // be a Hashtable, or the cast throws.
        val listadoBeneficios = data.get(BENEFICIOS) as Vector<*>? ?: Vector<Any>()
        beneficios = listadoBeneficios
        for (beneficio in beneficios as Vector<*>) {
            this.listadoBeneficios.add(InicioContratacionSeguroOnOffBeneficiosVO(beneficio as Hashtable<*, *>))
        }

    }

    /**
     * True only when VIDEO_INCRUSTADO equals S in either case, so a missing key gives false.
     */
    fun isVideoIncrustado(): Boolean {
        return videoIncrustado.equals("S", ignoreCase = true)
    }

}
