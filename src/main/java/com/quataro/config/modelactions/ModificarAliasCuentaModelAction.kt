/*
 * Sends edited account aliases and visibility to the ModificarAliasCuenta command. Execute copies
 * the optional PIN and the account tables from the request into command parameters, between
 * initCommand and startCommand. The outcome goes to the listener, after an analytics event flagged
 * with the result is recorded.
 */
package com.quataro.config.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.quataro.config.models.ModificarAliasCuentaRequest
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class ModificarAliasCuentaModelAction(
    private val modificarAliasCuentaRequest: ModificarAliasCuentaRequest,
    private val listener: ErrorModelListener<BaseModel>
    ) : ModelAction() {

    init {
        setCommandName(COMMAND_NAME)
    }

    override fun execute() {
        initCommand()

        // PIN is added only when present; accounts are added whether or not the list is null.
        if(modificarAliasCuentaRequest.pin != null)
            addParameter(PARAM_PIN, modificarAliasCuentaRequest.pin)

        addParameter(PARAM_CUENTAS, modificarAliasCuentaRequest.accounts)

        startCommand()
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: ModelAction.Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdModificarAliasCuenta", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdModificarAliasCuenta", CoreAnalytics.getParamResultadoOperacionOk(true))
        // Success returns no data, so the listener always receives null here.
        listener.onSuccessProcessData(null)
    }

    companion object {
        const val COMMAND_NAME = "ModificarAliasCuenta"
        const val PARAM_PIN = "PIN"
        const val PARAM_CUENTAS = "CUENTAS"
        const val PRIVATE_LOG_TAG = "ListaCAModelAction"
    }
}
