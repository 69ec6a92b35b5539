/*
 * Fetches the documents of a Tarifa Plana simulation: execute sends whichever of idSimulacion and
 * nucTarifaPlana are non-blank. The reply is logged as OK or KO, then reaches the listener as a
 * TarifaPlanaDocumentosSimulacionVO, or as a popup title, text and screen.
 */
package com.lanvoto.tarifaplana.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.TarifaPlanaDocumentosSimulacionVO
import java.util.Hashtable

class TarifaPlanaDocumentosSimulacionModelAction(
    val idSimulacion: String?,
    val nucTarifaPlana: String?,
    val listener: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    init {
        setCommandName("TarifaPlanaConsultarDocumentosSimulacion")
    }

    private fun registrarEvento(exito: Boolean) {
        CoreUtils.registrarEvento(
            "CmdTarifaPlanaDocumentoSimulacion",
            Hashtable<String, Any>().also {
                it["resultado_operacion"] =
                    if (exito) "OK" else "KO"
                // The operation is contratar when nucTarifaPlana is null or blank and editar
                // otherwise, and the label depends only on that field, not on idSimulacion.
                it["operacion"] =
                    if (nucTarifaPlana.isNullOrBlank()) "contratar" else "editar"
            })
    }

    override fun onError(
        result: Hashtable<String, Any>?,
        afterModelAction: Acciones?
    ) {
        registrarEvento(false)
        // A null result or no PANTALLA entry gives the listener an empty table, never null.
        val screen = result?.get("PANTALLA") as Hashtable<*, *>? ?: Hashtable<Any, Any>()
        // Missing values become empty strings.
        val popup = screen["POPUP_TITULO"] as String? ?: ""
        val lin = screen["POPUP_TEXTO"] as String? ?: ""
        listener.onErrorProcessData(popup, lin, screen, afterModelAction)
    }

    override fun execute() {
        initCommand()

        // Both identifiers are optional, and if both are null or blank no parameter is added
        // before startCommand.
        if (!idSimulacion.isNullOrBlank()) {
            addParameter(
                "ID_SIMULACION",
                idSimulacion
            )
        }

        if (!nucTarifaPlana.isNullOrBlank()) {
            addParameter(
                "NUC_TARIFA_PLANA",
                nucTarifaPlana
            )
        }

        startCommand()
    }

    override fun onSuccess(result: Hashtable<String, Any>) {
        registrarEvento(true)
        val vo = TarifaPlanaDocumentosSimulacionVO(result)
        listener.onSuccessProcessData(vo)
    }
}
