/*
 * Reads a title, subtitle, icon key and icon URL from a Hashtable, defaulting absent entries to
 * empty strings. It then maps the icon key to one of three drawable resources.
 */
package com.lanvoto.vo

import com.lanvoto.R

import java.util.Hashtable

class TarifaPlanaTextosNotpBeneficiosVO(data: Hashtable<*, *>) {

    var titulo: String? = null
    var subTitulo: String? = null
    var icono: String? = null
    var url: String? = null


    init {

        titulo = data[TITULO] as String? ?: ""
        subTitulo = data[SUBTITULO] as String? ?: ""
        icono = data[ICONO] as String? ?: ""
        url = data[URL_ICONO] as String? ?: ""

    }

    fun getResourceFromIcono():Int {
        // SUMA, MULTIPLICA and DIVIDE each select their own drawable; any other key, including the
        // empty default, falls back to the SUMA drawable.
        return when (icono) {
            SUMA -> R.drawable.ic_img_suma_seguros
            MULTIPLICA -> R.drawable.ic_img_multiplica_ventajas
            DIVIDE -> R.drawable.ic_img_divide_pago
            else -> {
                R.drawable.ic_img_suma_seguros
            }
        }
    }

    companion object {
        const val TITULO = "TITULO"
        const val SUBTITULO = "SUBTITULO"
        const val ICONO = "ICONO"
        const val URL_ICONO = "URL_ICONO"

        const val SUMA = "SUMA"
        const val MULTIPLICA = "MULTIPLICA"
        const val DIVIDE = "DIVIDE"
    }
}
