/*
 * Requests a Tarifa Plana simulation for the insurances in listaNucSeguros, optionally against an
 * existing Tarifa Plana given by nucTarifaPlana. The outcome is logged under
 * CmdTarifaPlanaSimular. It then reaches the listener as a TarifaPlanaSimulacionVO, or as a popup
 * title, text and screen.
 */
package com.lanvoto.tarifaplana.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.TarifaPlanaSimulacionVO
import java.util.Hashtable
import java.util.Vector

/**
 * Tarea de acceso al backend que permite obtener una simulación de Tarifa Plana para la lista de
 * seguros incluidos en la petición.
 */
class TarifaPlanaSimulacionModelAction(
    val nucTarifaPlana: String?,
    val listaNucSeguros: Vector<Any>,
    private val listener: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    init {
        setCommandName("TarifaPlanaCalcularSimulacion")
    }

    private fun registrarEvento(exito: Boolean) {
        CoreUtils.registrarEvento(
            "CmdTarifaPlanaSimular",
            Hashtable<String, Any>().also {
                it["resultado_operacion"] =
                    if (exito) "OK" else "KO"
                // The operation is contratar when nucTarifaPlana is null or blank, and editar
                // otherwise.
                it["operacion"] =
                    if (nucTarifaPlana.isNullOrBlank()) "contratar" else "editar"
            })
    }

    override fun onError(
        result: Hashtable<String, Any>?,
        afterModelAction: Acciones?
    ) {
        registrarEvento(false)
        // The as? cast turns a null result, an absent PANTALLA entry or a non-Hashtable value into
        // an empty table, so the title and text become empty strings.
        val screen = result?.get("PANTALLA") as? Hashtable<*, *> ?: Hashtable<Any, Any>()
        val popup = screen["POPUP_TITULO"] as String? ?: ""
        val lin = screen["POPUP_TEXTO"] as String? ?: ""
        listener.onErrorProcessData(popup, lin, screen, afterModelAction)
    }

    override fun execute() {
        initCommand()

        if (!nucTarifaPlana.isNullOrBlank())
            addParameter(
                "NUC_TARIFA_PLANA",
                nucTarifaPlana
            )

        // The list is sent whatever its size, even when empty, while NUC_TARIFA_PLANA is only
        // added when non-blank.
        addParameter(
            "LISTA_NUCS_SEGUROS",
            listaNucSeguros
        )

        startCommand()
    }

    override fun onSuccess(result: Hashtable<String, Any>) {
        registrarEvento(true)
        val vo = TarifaPlanaSimulacionVO(result)
        listener.onSuccessProcessData(vo)
    }
}
