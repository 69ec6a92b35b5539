/*
 * Requests the account alias list from the ListaCuentaAlias command, sending no parameters, and
 * reports back through the listener. On success the response is parsed into an
 * AccountAliasListModel. On failure the action and the response popup are wrapped in a BaseError.
 * Each path records an analytics event flagged with the result.
 */
package com.quataro.config.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.quataro.config.models.AccountAliasListModel
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class ListaCuentaAliasModelAction(private val listener: ErrorModelListener<AccountAliasListModel>) : ModelAction() {

    init {
        setCommandName(COMMAND_NAME)
    }

    override fun execute() {
        initCommand()
        startCommand()
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: ModelAction.Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdListaCuentaAlias", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        val accountList = AccountAliasListModel()
        // The list is filled before the listener is notified; a response without CUENTAS yields an
        // empty list.
        accountList.fromHashtable(ht)
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdListaCuentaAlias", CoreAnalytics.getParamResultadoOperacionOk(true))
        listener.onSuccessProcessData(accountList)
    }

    companion object {
        const val COMMAND_NAME = "ListaCuentaAlias"
        const val PRIVATE_LOG_TAG = "ListaCAModelAction"
    }
}
