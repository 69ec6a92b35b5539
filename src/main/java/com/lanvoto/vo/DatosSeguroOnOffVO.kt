/*
 * Models one on/off insurance's state, dates, activity day counts and amounts, read from a
 * key-value table, and formats its timestamps for display. Text fields default to an empty string,
 * while the three amount tables must be present. The format methods parse stored strings as
 * yyyy-MM-dd'T'HH:mm:ss and return an empty string whenever parsing fails. As a data class,
 * equality and hashing use only the data table, not the fields filled in afterwards.
 * animacionEjecutada is a flag for callers and is never read from the table.
 */
package com.lanvoto.vo

import com.elroro.CoreUtils
import com.elroro.vo.ImporteVO

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale

data class DatosSeguroOnOffVO(val data: Hashtable<String, Any>?) : Serializable {

    var animacionEjecutada = false
    var estado: String? = null
    var fechaUltimaActivacion: String? = null
    var fechaUltimaDesactivacion: String? = null
    var fechaProtegidoHasta: String? = null
    var diasActivoMesActual: String? = null
    var diasActivoMesAnterior: String? = null
    var diasActivoUltimoAnio: String? = null
    var capitalAsegurado: ImporteVO? = null
    var costeDiario: ImporteVO? = null
    var importeUltimoMes: ImporteVO? = null

    init {
        estado = data?.get(ESTADO) as String? ?: ""
        fechaUltimaActivacion = data?.get(FECHA_ULTIMA_ACTIVACION) as String? ?: ""
        fechaUltimaDesactivacion = data?.get(FECHA_ULTIMA_DESACTIVACION) as String? ?: ""
        fechaProtegidoHasta = data?.get(FECHA_PROTEGIDO_HASTA) as String? ?: ""
        diasActivoMesActual = data?.get(DIAS_ACTIVO_MES_ACTUAL) as String? ?: ""
        diasActivoMesAnterior = data?.get(DIAS_ACTIVO_MES_ANTERIOR) as String? ?: ""
        diasActivoUltimoAnio = data?.get(DIAS_ACTIVO_ULTIMO_ANIO) as String? ?: ""
        // The amount keys are cast to non-null Hashtable, so a null table or a missing key throws
        // during construction.
        capitalAsegurado = ImporteVO(data?.get(CAPITAL_ASEGURADO) as Hashtable<*, *>)
        costeDiario = ImporteVO(data?.get(COSTE_DIARIO) as Hashtable<*, *>)
        importeUltimoMes = ImporteVO(data?.get(IMPORTE_ULTIMO_MES) as Hashtable<*, *>)
    }

    /**
     * Returns the stored string unchanged; init leaves it non-null through the empty-string
     * default, so the !! only fails if a caller later assigns null.
     */
    fun getFechaUltimaActivacionFormateada(): String {
        return fechaUltimaActivacion!!
    }

    /**
     * The parser uses the CoreUtils locale, but the output formatter uses the default locale.
     * Parsing stops after the seconds, so trailing text such as a fraction or zone is ignored. An
     * empty stored value fails to parse and gives an empty string.
     */
    fun getFormatFechaUltimaActivacion(formatoSalida: String): String {
        val dt: Date
        val sdf = SimpleDateFormat(formatoSalida)
        try {
            dt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale(CoreUtils.getLocale())).parse(getFechaUltimaActivacionFormateada())
        } catch (ex: ParseException) {
            return ""
        }

        return sdf.format(dt)
    }

    /**
     * Keeps only the hour and minute: for example, a stored value ending in T14:30:00 gives 14:30.
     */
    fun getFormatFechaProtegidoHasta(): String {
        val dt: Date
        val sdf = SimpleDateFormat("HH:mm")
        try {
            dt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale(CoreUtils.getLocale())).parse(fechaProtegidoHasta)
        } catch (ex: ParseException) {
            return ""
        }

        return sdf.format(dt)
    }

    companion object {

        const val ESTADO = "ESTADO"
        const val FECHA_ULTIMA_ACTIVACION = "FECHA_ULTIMA_ACTIVACION"
        const val FECHA_ULTIMA_DESACTIVACION = "FECHA_ULTIMA_DESACTIVACION"
        const val FECHA_PROTEGIDO_HASTA = "FECHA_PROTEGIDO_HASTA"
        const val DIAS_ACTIVO_MES_ACTUAL = "DIAS_ACTIVO_MES_ACTUAL"
        const val DIAS_ACTIVO_MES_ANTERIOR = "DIAS_ACTIVO_MES_ANTERIOR"
        const val DIAS_ACTIVO_ULTIMO_ANIO = "DIAS_ACTIVO_ULTIMO_ANIO"
        const val CAPITAL_ASEGURADO = "CAPITAL_ASEGURADO"
        const val COSTE_DIARIO = "COSTE_DIARIO"
        const val IMPORTE_ULTIMO_MES = "IMPORTE_ULTIMO_MES"

        const val PROTEGIDO = "PROTEGIDO"
        const val ENCENDIDO = "ENCENDIDO"
        const val APAGADO = "APAGADO"
    }
}
