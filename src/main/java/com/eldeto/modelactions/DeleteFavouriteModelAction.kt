/*
 * Sends a delete command carrying one favourite id through the ModelAction base and reports the
 * result to the listener. Both outcomes log an event named "Cmd" plus the command name, with an ok
 * flag. Success also clears the shared cache before the listener is told.
 */
package com.eldeto.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

internal class DeleteFavouriteModelAction(val id: String, private val listener: ErrorModelListener<BaseModel>) :
	ModelAction() {

	init {
		// The command name is set at construction, so it is already in place when execute() sends.
		commandName = COMMAND_NAME
	}

	override fun onError(params: Hashtable<String, Any>, actionToBeDone: Acciones) {
		NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
			"Cmd$COMMAND_NAME",
			CoreAnalytics.getParamResultadoOperacionOk(false)
		)
		// The error keeps the action passed in, plus whatever popup extractPopup finds in the
		// response params.
		listener.onErrorProcessData(BaseError(actionToBeDone, params.extractPopup()))
	}

	override fun execute() {
		prepare()
		addParam(PARAM_FAVORITO_ID, id)
		send()
	}

	override fun onSuccess(params: Hashtable<String, Any>?) {
		NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
			"Cmd$COMMAND_NAME",
			CoreAnalytics.getParamResultadoOperacionOk(true)
		)
		// The cache is cleared before the listener runs, so anything it reloads on success does
		// not see entries cached before the delete.
		CoreUtils.cache().clearCache()
		listener.onSuccessProcessData(null)
	}

	companion object {

		const val COMMAND_NAME = "BorrarFavorito"

		const val PARAM_FAVORITO_ID = "FAVORITO_ID"
	}
}
