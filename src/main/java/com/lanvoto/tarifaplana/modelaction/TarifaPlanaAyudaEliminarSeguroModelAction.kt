/*
 * Deletes an insurance through the backend: execute sends nucTarifaPlana and nucSeguro, and the
 * reply reaches the listener as a TarifaPlanaAyudaEliminarSeguroVO on success, or as a popup
 * title, text and screen table on error.
 */
package com.lanvoto.tarifaplana.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.TarifaPlanaAyudaEliminarSeguroVO
import java.util.Hashtable

class TarifaPlanaAyudaEliminarSeguroModelAction(
    val nucTarifaPlana: String,
    val nucSeguro: String?,
    val esOnOff: Boolean,
    val listener: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    /**
     * esOnOff picks the command once, at construction: true selects SegurosOnOffBorrarSeguro and
     * false selects TarifaPlanaBorrarSeguro, while the parameters are the same either way.
     */
    init {
        if (esOnOff)
            setCommandName("SegurosOnOffBorrarSeguro")
        else
            setCommandName("TarifaPlanaBorrarSeguro")
    }

    override fun onError(
        result: Hashtable<String, Any>?,
        afterModelAction: Acciones?
    ) {
        registrarEvento(false)
        // A null result, or a PANTALLA entry that is absent or not a Hashtable, yields an empty
        // table, so the title and text fall back to empty strings.
        val screen = result?.get("PANTALLA") as? Hashtable<*, *> ?: Hashtable<String, Any>()
        val popup = screen["POPUP_TITULO"] as String? ?: ""
        val lin = screen["POPUP_TEXTO"] as String? ?: ""
        listener.onErrorProcessData(popup, lin, screen, afterModelAction)
    }

    override fun execute() {
        initCommand()
        addParameter(
            "NUC_TARIFA_PLANA",
            nucTarifaPlana
        )
        addParameter(
            "NUC",
            nucSeguro
        )
        startCommand()
    }

    override fun onSuccess(result: Hashtable<String, Any>) {
        registrarEvento(true)
        val vo = TarifaPlanaAyudaEliminarSeguroVO(result)
        listener.onSuccessProcessData(vo)
    }

    private fun registrarEvento(exito: Boolean) {
    }
}
