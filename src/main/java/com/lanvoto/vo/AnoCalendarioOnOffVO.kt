/*
 * Holds a year or month label, its kind flag and whether it is selected.
 */
package com.lanvoto.vo

import java.io.Serializable

open class AnoCalendarioOnOffVO(var ano: String, var tipo: Int = TIPO_MES) : Serializable {

    var seleccionado = false

    companion object {
        const val TIPO_ANO = 0
        const val TIPO_MES = 1
    }
}
