/*
 * Holds a header read from a Hashtable: icon id, icon URL, title and two subtitles, each
 * defaulting to an empty string when its key is missing. The companion constants name icon
 * categories and can be read without an instance.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class CabeceraFirmaDiferidaVO(data: Hashtable<String, Any>) : Serializable {
    companion object {
        const val ICONO_AHORRO = "AHORRO"
        const val ICONO_FINANCIACION = "FINANCIACION"
        const val ICONO_FICHA = "FICHA_CLIENTE"
        const val ICONO_MEDIOS = "MEDIOS_DE_PAGO_Y_SERVICIOS"
        const val ICONO_SEGUROS = "SEGUROS_PLANES"
        const val ICONO_PAQUETE = "PAQUETE"
        const val ICONO_OTROS = "OTROS"
    }

    val ID_ICONO = "ID_ICONO"
    val URL_ICONO = "URL_ICONO"
    val TITULO = "TITULO"
    val SUBTITULO_1 = "SUBTITULO_1"
    val SUBTITULO_2 = "SUBTITULO_2"

    /**
     * The key strings above are declared first, so they are already initialised when these lookups
     * run; a present value that is not a String makes the cast throw.
     */
    var idIcono = data[ID_ICONO] as String? ?: ""
    var urlIcono = data[URL_ICONO] as String? ?: ""
    var titulo = data[TITULO] as String? ?: ""
    var subtitulo1 = data[SUBTITULO_1] as String? ?: ""
    var subtitulo2 = data[SUBTITULO_2] as String? ?: ""
}
