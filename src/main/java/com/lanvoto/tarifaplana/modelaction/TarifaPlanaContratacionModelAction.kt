/*
 * Asks the backend to accept a simulation, sending whichever of idSimulacion and nucTarifaPlana
 * are non-blank. Each reply is first logged through registrarEvento as OK or KO. It is then handed
 * to the listener as a TarifaPlanaContratacionVO, or as a popup title, text and screen.
 */
package com.lanvoto.tarifaplana.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.TarifaPlanaContratacionVO
import java.util.Hashtable

/**
 * Tarea de acceso al backend que solicita la contratación de una simulación
 */
class TarifaPlanaContratacionModelAction(
    val idSimulacion: String,
    val nucTarifaPlana: String,
    val listener: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    init {
        setCommandName("TarifaPlanaAceptarSimulacion")
    }

    private fun registrarEvento(exito: Boolean) {
        CoreUtils.registrarEvento(
            "CmdTarifaPlanaConfirmar",
            Hashtable<String, Any>().also {
                it["resultado_operacion"] =
                    if (exito) "OK" else "KO"
                // The operation is tagged contratar when nucTarifaPlana is blank and editar
                // otherwise, for example "" gives contratar and "123" gives editar.
                it["operacion"] =
                    if (nucTarifaPlana.isBlank()) "contratar" else "editar"
            })
    }

    override fun onError(
        result: Hashtable<String, Any>?,
        afterModelAction: Acciones?
    ) {
        registrarEvento(false)
        // A null result or no PANTALLA entry gives an empty table, so the title and text become
        // empty strings.
        val screen = result?.get("PANTALLA") as Hashtable<*, *>? ?: Hashtable<Any, Any>()
        val popup = screen["POPUP_TITULO"] as String? ?: ""
        val lin = screen["POPUP_TEXTO"] as String? ?: ""
        listener.onErrorProcessData(popup, lin, screen, afterModelAction)
    }

    override fun execute() {
        initCommand()

        // Blank identifiers are left out of the request rather than sent empty, so with both blank
        // no parameter is added.
        if (idSimulacion.isNotBlank()) {
            addParameter(
                "ID_SIMULACION",
                idSimulacion
            )
        }

        if (nucTarifaPlana.isNotBlank()) {
            addParameter(
                "NUC_TARIFA_PLANA",
                nucTarifaPlana
            )
        }

        startCommand()
    }

    override fun onSuccess(result: Hashtable<String, Any>) {
        registrarEvento(true)
        val vo = TarifaPlanaContratacionVO(result)
        listener.onSuccessProcessData(vo)
    }
}
