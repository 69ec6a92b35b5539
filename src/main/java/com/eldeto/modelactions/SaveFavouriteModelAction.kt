/*
 * Builds a save-favourite command from a GenericFavInfo, sends it, and reports the result to the
 * listener. Success and failure each log an event named after the command. Which id and
 * description get sent depends on whether gfi already has an id. The command name, notification
 * hash and deep link are sent in every case.
 */
package com.eldeto.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

internal class SaveFavouriteModelAction(
	private val gfi: GenericFavInfo,
	private val favouriteName: String? = null,
	private val listener: ErrorModelListener<BaseModel>
) : ModelAction() {

	init {
		commandName = COMMAND_NAME
	}

	override fun onError(params: Hashtable<String, Any>, actionToBeDone: Acciones) {
		NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
			"Cmd$COMMAND_NAME",
			CoreAnalytics.getParamResultadoOperacionOk(false)
		)
		listener.onErrorProcessData(BaseError(actionToBeDone, params.extractPopup()))
	}

	override fun execute() {
		prepare()
		// With an id, the id and gfi's own favName are sent, and favouriteName is ignored. Without
		// one, favouriteName becomes the description only if it is non-null and non-empty. For
		// example, a null id with favouriteName "" sends no FAVORITO_DESC at all.
		if (gfi.id != null) {
			addParam(PARAM_FAVORITO_ID, gfi.id)
			addParam(PARAM_FAVORITO_DESC, gfi.favName)
		} else if (!favouriteName.isNullOrEmpty()) {
			addParam(PARAM_FAVORITO_DESC, favouriteName)
		}
		// These parameters are added whichever branch ran, still between prepare() and send().
		addParam(PARAM_FAVORITO_NOMBRE, gfi.nombreComando)
		addParam(PARAM_NOTIF_HASH_ID, gfi.getNotifHashId())
		addParam(PARAM_FAVORITO_URL, gfi.deepLink)
		send()
	}

	override fun onSuccess(params: Hashtable<String, Any>) {
		NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
			"Cmd$COMMAND_NAME",
			CoreAnalytics.getParamResultadoOperacionOk(true)
		)
		// Unlike the delete action, success here does not clear the cache before notifying the
		// listener.
		listener.onSuccessProcessData(null)
	}

	internal companion object {

		const val COMMAND_NAME = "GuardarFavorito"

		const val PARAM_FAVORITO_ID = "FAVORITO_ID"
		const val PARAM_FAVORITO_DESC = "FAVORITO_DESC"
		const val PARAM_NOTIF_HASH_ID = "NOTIF_HASH_ID"
		const val PARAM_FAVORITO_URL = "FAVORITO_URL"
		const val PARAM_FAVORITO_NOMBRE = "FAVORITO_NOMBRE"


		const val PRIVATE_LOG_TAG = COMMAND_NAME
	}
}
