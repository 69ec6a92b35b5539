package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * Modelo para programación semanal de un seguro. Engloba días de la semana regulares.
 *
 * @property data hashtable con datos de la programación semanal
 * @property lunes si está programada la cobertura los lunes
 * @property martes si está programada la cobertura los martes
 * @property miercoles si está programada la cobertura los miercoles
 * @property jueves si está programada la cobertura los jueves
 * @property viernes si está programada la cobertura los viernes
 * @property sabado si está programada la cobertura los sabados
 * @property domingo si está programada la cobertura los domingos
 */
data class ProgramacionSemanalSeguroOnOffVO(val data: Hashtable<String, Any>?) : Serializable {

    companion object {
        const val LUNES = "LUNES"
        const val MARTES = "MARTES"
        const val MIERCOLES = "MIERCOLES"
        const val JUEVES = "JUEVES"
        const val VIERNES = "VIERNES"
        const val SABADO = "SABADO"
        const val DOMINGO = "DOMINGO"
    }

    /**
     * Only data is in the primary constructor, so equals, hashCode and copy use data alone; these
     * flags are always derived from it in init.
     */
    var lunes: Boolean = false
    var martes: Boolean = false
    var miercoles: Boolean = false
    var jueves: Boolean = false
    var viernes: Boolean = false
    var sabado: Boolean = false
    var domingo: Boolean = false

    /**
     * Constructor
     *
     * @param data hashtable con los datos de los días de la semana de la programación. Un día está programado si su valor es "S".
     */
    init {
        // The literal is the receiver, so this never throws. Null data, a missing key, or any
        // value other than "S" (e.g. "N" or "s") gives false.
        lunes = "S".equals(data?.get(LUNES))
        martes = "S".equals(data?.get(MARTES))
        miercoles = "S".equals(data?.get(MIERCOLES))
        jueves = "S".equals(data?.get(JUEVES))
        viernes = "S".equals(data?.get(VIERNES))
        sabado = "S".equals(data?.get(SABADO))
        domingo = "S".equals(data?.get(DOMINGO))
    }
}
