/*
 * Requests the operators list from the network layer and reports the outcome to an
 * ErrorModelListener. execute sends the command with no extra parameters. The base class then
 * answers through onProcessData or onProcessError. Each of these records a CmdLoadOperators
 * analytics event with a success or failure flag before it notifies the listener.
 */
package com.braradex.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import com.braradex.models.OperatorsListModel

import java.util.Hashtable

/**
 * Model Action to load operators
 */
class LoadOperatorsModelAction(private val listener: ErrorModelListener<OperatorsListModel>) :
    ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "LoadOperators"
    }

    init {
        // Command name used by the base request; it is set at construction so it is already in
        // place when execute runs.
        commandName = "ListarOperadorasPT"
    }

    override fun onProcessError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdLoadOperators",
            CoreAnalytics.getParamResultadoOperacionOk(false)
        )
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }


    override fun execute() {
        super.initRequest()
        super.sendRequest()
    }

    /**
     * Any exception raised while parsing the response, logging the event or running the success
     * callback lands in the catch. The catch reports a generic BASE_SCREEN_ACTION error with no
     * popup.
     */
    override fun onProcessData(ht: Hashtable<String, Any>) {
        try {
            val model = OperatorsListModel()
            model.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdLoadOperators",
                CoreAnalytics.getParamResultadoOperacionOk(true)
            )
            listener.onSuccessProcessData(model)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdLoadOperators",
                CoreAnalytics.getParamResultadoOperacionOk(false)
            )
            listener.onErrorProcessData(BaseError(Acciones.BASE_SCREEN_ACTION))
        }
    }
}
