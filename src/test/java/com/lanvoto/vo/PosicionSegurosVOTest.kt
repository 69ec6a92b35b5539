package com.lanvoto.vo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Hashtable
import java.util.Vector

/**
 * The insurance position as the server sends it: which policies the home list, the on/off rows and the flat-rate
 * plan take, and a coverage switched on/off in the stored policy.
 */
@RunWith(RobolectricTestRunner::class)
class PosicionSegurosVOTest {

    private fun importe(v: String) = Hashtable<String, Any>(mapOf("IMPORTE" to v, "MONEDA" to "€", "CODIGO_MONEDA" to "978"))

    private fun seguro(nuc: String, onOff: String, adherir: String, ventana: String) = Hashtable<String, Any>(mapOf(
        "NUC" to nuc, "TIPO_PRODUCTO" to "HOGAR", "ES_ON_OFF" to onOff,
        "DATOS_VARIABLES" to Hashtable<String, Any>(mapOf("PRIMA" to importe("240,00"))),
        "OPERATIVA" to Hashtable<String, Any>(mapOf("ADHERIR_TARIFA_PLANA" to adherir, "EN_VENTANA" to ventana)),
        "DATOS_ON_OFF" to Hashtable<String, Any>(mapOf("ESTADO" to "APAGADO", "CAPITAL_ASEGURADO" to importe("0,00"),
            "COSTE_DIARIO" to importe("0,00"), "IMPORTE_ULTIMO_MES" to importe("0,00"))),
        "COBERTURAS_ON_OFF" to Vector(listOf(Hashtable<String, Any>(mapOf("CODIGO_COBERTURA" to "VIAJE", "TITULO" to "Viaje",
            "SUBTITULO" to "Desactivada", "ESTADO" to "APAGADO"))))))

    @Test
    fun policiesGoToTheListTheOnOffRowsAndTheFlatRateByTheirFlags() {
        val posicion = PosicionSegurosVO(Hashtable<String, Any>(mapOf("TEXTOS_NO_TP" to Hashtable<String, Any>(), "SEGUROS" to Vector(listOf(
            seguro("A", "N", "S", "S"), seguro("B", "N", "S", "N"), seguro("C", "S", "N", "N"), seguro("D", "N", "N", "S"))))))

        assertEquals(listOf("A", "B", "D"), posicion.listaSegurosNoOnOff.map { it.nuc })
        assertEquals(listOf("C"), posicion.listaSegurosOnOff.map { it.nuc })
        assertEquals(listOf("A"), posicion.listaSegurosContratacionTarifaPlana.map { it.nuc })
        assertEquals(listOf("B"), posicion.listaSegurosContratacionProximamenteTarifaPlana.map { it.nuc })
        assertEquals(listOf("A", "B"), posicion.listaPosiblesSegurosAIncluir.map { it.nuc })
    }

    @Test
    fun aCoverageChangeFromTheServerIsStoredInThePolicyAndAnUnknownCodeChangesNothing() {
        val seguro = SeguroVO(seguro("A", "N", "N", "N"))
        val respuesta = Hashtable<String, Any>(mapOf("RESULTADO" to "OK", "ESTADO" to "ENCENDIDO", "SUBTITULO" to "Activada",
            "FECHA_ULTIMA_ACTIVACION" to "2026-12-16T10:00:00"))

        seguro.actualizaEstadoCoberturaOnOff(CoberturaOnOffCambioEstadoVO("OTRA", respuesta))
        assertEquals(EstadoCoberturaOnOffVO.APAGADO, seguro.getCoberturasOnOff()[0].estado)

        seguro.actualizaEstadoCoberturaOnOff(CoberturaOnOffCambioEstadoVO("VIAJE", respuesta))
        val cobertura = seguro.getCoberturasOnOff()[0]
        assertEquals(EstadoCoberturaOnOffVO.ENCENDIDO, cobertura.estado)
        assertEquals("Activada", cobertura.subtitulo)
    }
}
