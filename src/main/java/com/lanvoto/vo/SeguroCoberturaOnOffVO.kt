/*
 * Maps one coverage Hashtable into typed fields during construction and turns them into the
 * configurator's CoverageOnOffView. Required texts and the state are cast directly, optional dates
 * stay null when missing, and the monthly cost is always wrapped in ImporteVO, even when its table
 * is absent.
 */
package com.lanvoto.vo

import com.elroro.vo.ImporteVO
import com.lanvoto.widgets.coberturasonoff.CoverageOnOffConfiguratorView

import java.io.Serializable
import java.util.Hashtable

/**
 * Modelo de cobertura de un seguro para su modificación onoff.
 *
 * Engloba datos universales a cualquier tipo de cobertura.
 *
 * @param data hashtable con datos de la cobertura.
 */
class SeguroCoberturaOnOffVO(data: Hashtable<String, Any>) : Serializable {

    companion object {
        const val CODIGO_COBERTURA = "CODIGO_COBERTURA"
        const val TITULO = "TITULO"
        const val SUBTITULO = "SUBTITULO"
        const val ESTADO = "ESTADO"
        const val FECHA_PROTEGIDO_HASTA = "FECHA_PROTEGIDO_HASTA"
        const val FECHA_ULTIMA_ACTIVACION = "FECHA_ULTIMA_ACTIVACION"
        const val FECHA_ULTIMA_DESACTIVACION = "FECHA_ULTIMA_DESACTIVACION"
        const val COSTE_MENSUAL = "COSTE_MENSUAL"
    }

    var codigoCobertura: String = ""
    var titulo : String = ""
    var subtitulo : String = ""
    var estado: EstadoCoberturaOnOffVO = EstadoCoberturaOnOffVO.APAGADO
    var fechaProtegidoHasta: String? = null
    var fechaUltimaActivacion: String? = null
    var fechaUltimaDesactivacion: String? = null
    var costeMensual : ImporteVO? = null


    /**
     * Constructor
     *
     * @param data datos de los datos de la cobertura.
     */
    init {
        // CODIGO_COBERTURA, TITULO, SUBTITULO and ESTADO must be present Strings, and ESTADO must
        // match an EstadoCoberturaOnOffVO constant name exactly, or construction throws.
        codigoCobertura = data[CODIGO_COBERTURA] as String
        titulo = data[TITULO] as String
        subtitulo = data[SUBTITULO] as String
        fechaProtegidoHasta = data[FECHA_PROTEGIDO_HASTA] as String?
        estado = EstadoCoberturaOnOffVO.valueOf(data[ESTADO] as String)
        fechaUltimaActivacion = data[FECHA_ULTIMA_ACTIVACION] as String?
        fechaUltimaDesactivacion = data[FECHA_ULTIMA_DESACTIVACION] as String?
        costeMensual = ImporteVO(data.get(COSTE_MENSUAL) as Hashtable<String, Any>?)
    }

    fun toCoverageOnOffView() : CoverageOnOffConfiguratorView.CoverageOnOffView {
        // The view receives the state as its enum name and the cost as formatted by ImporteVO, or
        // an empty string when costeMensual is null.
        return CoverageOnOffConfiguratorView.CoverageOnOffView(codigoCobertura, titulo, subtitulo, estado.name, costeMensual?.formatImporte ?: "")
    }
}
