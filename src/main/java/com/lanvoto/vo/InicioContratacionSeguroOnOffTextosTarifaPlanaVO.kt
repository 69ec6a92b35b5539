/*
 * Reads the flat-rate intro texts from a Hashtable: five string fields that default to empty
 * strings, and a BENEFICIOS vector. The vector's entries become
 * InicioContratacionSeguroOnOffBeneficiosVO objects, kept alongside the raw vector.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class InicioContratacionSeguroOnOffTextosTarifaPlanaVO(data: Hashtable<*, *>): Serializable {

    companion object { // inicio companion object

        const val TITULO = "TITULO"
        const val SUBTITULO = "SUBTITULO"
        const val TXT_MAS_INFO = "TXT_MAS_INFO"
        const val URL_MAS_INFO = "URL_MAS_INFO"
        const val TXT_BOTON = "TXT_BOTON"
        const val BENEFICIOS = "BENEFICIOS"

    } // fin companion object

    /**
     * Follows the order of beneficios, with one converted entry per element.
     */
    var listadoBeneficios: ArrayList<InicioContratacionSeguroOnOffBeneficiosVO> = ArrayList()
    // Textos tarifa plana
    var titulo: String? = null
    var subTitulo: String? = null
    var txtMasInfo: String? = null
    var urlMasInfo: String? = null
    var txtBoton: String? = null
    // Beneficios
    var beneficios: Vector<*>? = null

    init {

        titulo = data.get(TITULO) as String? ?: ""
        subTitulo = data.get(SUBTITULO) as String? ?: ""
        txtMasInfo = data.get(TXT_MAS_INFO) as String? ?: ""
        urlMasInfo = data.get(URL_MAS_INFO) as String? ?: ""
        txtBoton = data.get(TXT_BOTON) as String? ?: ""

        // An absent BENEFICIOS key gives an empty vector and list, and any element that is not a
        // Hashtable makes the cast throw.
        val listadoBeneficios = data.get(BENEFICIOS) as Vector<*>? ?: Vector<Any>()
        beneficios = listadoBeneficios
        for (beneficio in beneficios as Vector<*>) {
            this.listadoBeneficios.add(InicioContratacionSeguroOnOffBeneficiosVO(beneficio as Hashtable<*, *>))
        }

    }

}
