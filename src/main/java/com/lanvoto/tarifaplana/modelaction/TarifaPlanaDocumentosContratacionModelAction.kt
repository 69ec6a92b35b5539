/*
 * Requests the condition documents for a simulation, sending idSimulacion, iban and, when
 * non-blank, nucTarifaPlana. onSuccess forwards the document list only if every entry is a
 * CAMBIO_CUENTA or CONTRATO document. Otherwise it calls onErrorProcessData, as a backend error
 * does. The outcome is logged through registrarEvento before the listener is called.
 */
package com.lanvoto.tarifaplana.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.TarifaPlanaDocumentoContratacionVO
import com.lanvoto.vo.TarifaPlanaListaDocumentosContratacionVO
import java.util.Hashtable

/**
 * Tarea de acceso al backend que solicita los documentos de condiciones de una simulación de Tarifa Plana.
 */
class TarifaPlanaDocumentosContratacionModelAction(
    val idSimulacion: String,
    val nucTarifaPlana: String?,
    val iban: String,
    val listener: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    init {
        setCommandName("TarifaPlanaConsultarDocumentosCondicionesSimulacion")
    }

    private fun registrarEvento(exito: Boolean) {
        CoreUtils.registrarEvento(
            "CmdTarifaPlanaDocumentosCondiciones",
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
        // A missing result or PANTALLA leaves screen null, and that null is passed on to the
        // listener, while the title and text become empty strings.
        val screen = result?.get("PANTALLA") as Hashtable<*, *>?
        val popup = screen?.get("POPUP_TITULO") as String? ?: ""
        val lin = screen?.get("POPUP_TEXTO") as String? ?: ""
        listener.onErrorProcessData(popup, lin, screen, afterModelAction)
    }

    override fun execute() {
        initCommand()

        addParameter(
            "ID_SIMULACION",
            idSimulacion
        )

        // NUC_TARIFA_PLANA is only sent when non-blank, while ID_SIMULACION and IBAN are always
        // sent.
        if (!nucTarifaPlana.isNullOrBlank())
            addParameter(
                "NUC_TARIFA_PLANA",
                nucTarifaPlana
            )

        addParameter(
            "IBAN",
            iban
        )

        startCommand()
    }

    override fun onSuccess(result: Hashtable<String, Any>) {
        registrarEvento(true)
        val vo = TarifaPlanaListaDocumentosContratacionVO(result)

        // Solo se admiten documentos de cambio de cuenta o de contrato
        if (vo.listadoDocumentos.filter {
                (it as TarifaPlanaDocumentoContratacionVO).let { doc ->
                    doc.tipoDocumento != "CAMBIO_CUENTA" &&
                            doc.tipoDocumento != "CONTRATO"
                }
            }.isEmpty()) {
            // For documents of types CONTRATO and CAMBIO_CUENTA the filter is empty and the list
            // goes on. An empty list also passes. A single document of any other type takes the
            // error path.
            listener.onSuccessProcessData(vo)
        } else {
            // The error carries no title, text or screen, only the action to return to the
            // previous screen.
            listener.onErrorProcessData("", "", null, Acciones.PREVIOUS_SCREEN_ACTION)
        }
    }
}
