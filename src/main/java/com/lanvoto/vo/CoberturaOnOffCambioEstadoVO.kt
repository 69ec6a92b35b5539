/*
 * Holds the result of a coverage state change read from a key-value table, tied to the coverage
 * code the caller passes in. It can turn itself into the configurator's per-coverage view built
 * from that code, the subtitle and the state.
 */
package com.lanvoto.vo

import com.lanvoto.widgets.coberturasonoff.CoverageOnOffConfiguratorView

import java.io.Serializable
import java.util.Hashtable

class CoberturaOnOffCambioEstadoVO(val codigoCobertura: String, val data: Hashtable<String, Any>) : Serializable {

    /**
     * RESULTADO, ESTADO and SUBTITULO are required: a missing key makes the non-null cast fail and
     * construction throws.
     */
    var resultado: String = data[RESULTADO] as String
    var estado: String = data[ESTADO] as String
    var subtitulo: String = data[SUBTITULO] as String
    /**
     * The date fields accept a missing key and fall back to an empty string.
     */
    var fechaProtegidoHasta: String? = data[FECHA_PROTEGIDO_HASTA] as String?
            ?: ""
    var fechaUltimaActivacion: String? = data[FECHA_ULTIMA_ACTIVACION] as String?
            ?: ""
    var fechaUltimaDesactivacion: String? = data[FECHA_ULTIMA_DESACTIVACION] as String?
            ?: ""

    fun toCoverageOnOffView(): CoverageOnOffConfiguratorView.CoverageOnOffView {
        return CoverageOnOffConfiguratorView.CoverageOnOffView(codigoCobertura, subtitulo, estado)
    }

    companion object {

        const val ESTADO = "ESTADO"
        const val FECHA_PROTEGIDO_HASTA = "FECHA_PROTEGIDO_HASTA"
        const val FECHA_ULTIMA_ACTIVACION = "FECHA_ULTIMA_ACTIVACION"
        const val FECHA_ULTIMA_DESACTIVACION = "FECHA_ULTIMA_DESACTIVACION"
        const val RESULTADO = "RESULTADO"
        const val SUBTITULO = "SUBTITULO"
    }
}
