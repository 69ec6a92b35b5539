/*
 * Sends the DesvincularTerminal command with the session PIN, device UUID and push-notification
 * token. When it completes, it logs the result to analytics, clears the cached session and all
 * persisted data, and reports back through the ErrorModelListener. Only a timeout-exit error
 * reaches the listener's error callback; every other outcome takes the success path.
 */
package com.braroto.features.settings.security.newdevice.modelactions

import android.content.Context
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.Braroto
import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.core.utils.preferences.PreferenceManager
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class DesvincularTerminalModelAction(val listener: ErrorModelListener<BaseModel>) :
    ModelAction() {

    init {
        setCommandName("DesvincularTerminal")
    }

    override fun execute() {
        initCommand()
        // The PIN is read from the in-memory GlobalCache, so the session must still be cached when
        // this runs. All parameters are added after initCommand and before startCommand.
        addParameter(PARAM_PIN, GlobalCache.getInstance().pin)
        addParameter(PARAM_VARIANTE, "ANDROID")
        addParameter(PARAM_PLATFORM, "ANDROID")
        addParameter(PARAM_TERMINAL_ID, DeviceUtils.deviceUUID)
        addParameter(
            PARAM_NOTIFICATION_APP_ID,
            "ngb_bm_gcm"
        )
        // A missing Firebase token is sent as an empty string rather than being left out.
        addParameter(
            PARAM_NOTIFICATION_TOKEN,
            PreferenceManager(Braroto.application as Context).firebaseToken ?: ""
        )
        startCommand()
    }

    override fun onSuccess(parameters: Hashtable<String, Any>?) {

        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdDesvincularTerminal", AnalyticsEvents.getParamResultadoOperacionOk(true))

        // Local data is wiped before the listener is told of success.
        desprovision()

        listener.onSuccessProcessData(null)
    }

    /**
     * Only TIMEOUT_EXIT_ACTION is reported as a failure. Any other action is routed to onSuccess,
     * so analytics records a success, local data is cleared and the listener receives
     * onSuccessProcessData.
     */
    override fun onError(params: Hashtable<String, Any>, actionToBeDone: ModelAction.Acciones) {
        if (ModelAction.Acciones.TIMEOUT_EXIT_ACTION == actionToBeDone) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdDesvincularTerminal", AnalyticsEvents.getParamResultadoOperacionOk(false))

            listener.onErrorProcessData(BaseError(actionToBeDone, extractPopup(params)))

        } else {
            onSuccess(params)
        }
    }

    /**
     * Clears the cached session first, then deletes all persisted data.
     */
    private fun desprovision() {
        GlobalCache.getInstance().clearCacheSession()
        NetworkIntegrator.getNetworkIntegration().persistenceDeleteAll()
    }

    companion object {

        const val PARAM_PIN = "PIN"
        const val PARAM_VARIANTE = "VARIANTE"
        const val PARAM_PLATFORM = "PLATFORM"
        const val PARAM_TERMINAL_ID = "TERMINAL_ID"
        const val PARAM_NOTIFICATION_APP_ID = "NOTIFICATION_APP_ID"
        const val PARAM_NOTIFICATION_TOKEN = "NOTIFICATION_TOKEN"

        const val PRIVATE_LOG_TAG = "DesvinTermModelAction"
    }
}
