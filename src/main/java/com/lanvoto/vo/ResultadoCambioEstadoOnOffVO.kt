/*
 * Holds the coverage state and three date strings read after a protection change; a null map or
 * any missing key yields an empty string, so no field is null right after construction.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * Modelo de estado final tras la modificación de protección de un seguro.
 */
class ResultadoCambioEstadoOnOffVO(data: Hashtable<String, Any>?) : Serializable {

    companion object {
        const val ESTADO = "ESTADO"
        const val FECHA_PROTEGIDO_HASTA = "FECHA_PROTEGIDO_HASTA"
        const val FECHA_ULTIMA_ACTIVACION = "FECHA_ULTIMA_ACTIVACION"
        const val FECHA_ULTIMA_DESACTIVACION = "FECHA_ULTIMA_DESACTIVACION"
    }

    var estado: String? = data?.get(ESTADO) as String? ?: ""
    var fechaProtegidoHasta: String? = data?.get(FECHA_PROTEGIDO_HASTA) as String? ?: ""
    var fechaUltimaActivacion: String? = data?.get(FECHA_ULTIMA_ACTIVACION) as String? ?: ""
    var fechaUltimaDesactivacion: String? = data?.get(FECHA_ULTIMA_DESACTIVACION) as String? ?: ""

}
