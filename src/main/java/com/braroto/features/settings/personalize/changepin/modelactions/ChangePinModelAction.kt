/*
 * Sends the PIN-change command. execute stages the old and new PIN as parameters between prepare()
 * and finishExecution(), and adds session risk data when CoreUtils.talratia() returns any. On
 * success the new PIN is stored in GlobalCache and the listener gets null. On error the popup
 * taken from the response table and the given action are wrapped in a BaseError for the listener.
 */
package com.braroto.features.settings.personalize.changepin.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.features.settings.personalize.changepin.models.ChangePinRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.extractPopup
import com.elroro.vo.TalratiaRiskResponse
import java.util.Hashtable

class ChangePinModelAction(val changePinRequest: ChangePinRequest, val listener: ErrorModelListener<BaseModel>) : ModelAction() {

    companion object {
        const val PARAM_PIN = "PIN"
        const val PARAM_NEW_PIN = "NEW_PIN"

        internal const val TALRATIA_PINPOINT_EVENT_ID = "TALRATIA_PINPOINT_EVENT_ID"
        internal const val TALRATIA_PINPOINT_EVENT_SEND = "TALRATIA_PINPOINT_EVENT_SEND"
        const val PRIVATE_LOG_TAG = "ChangePINModelAction"
    }

    init {
        // This command name is also what execute passes to the risk calculation through
        // commandName.
        setCommandName("CambiarPIN")
    }
    
    override fun execute() {
        prepare()
        addParam(PARAM_PIN, changePinRequest.oldPIN)
        addParam(PARAM_NEW_PIN, changePinRequest.newPIN)

        val talratiaResponse: TalratiaRiskResponse? = CoreUtils.talratia().calculateSessionOperationRisk(commandName)
        // The two risk parameters are added only when a response comes back; otherwise the command
        // is sent with just the two PIN values.
        talratiaResponse?.let {
            addParam(TALRATIA_PINPOINT_EVENT_SEND, talratiaResponse.userActivity)
            addParam(TALRATIA_PINPOINT_EVENT_ID, talratiaResponse.uuid)
        }

        finishExecution()
    }

    override fun onSuccess(hashtable: Hashtable<String, Any>?) {
        // The cached PIN comes from the request, not the response, whose table is ignored here.
        GlobalCache.getInstance().savePin(changePinRequest.newPIN)
        listener.onSuccessProcessData(null)
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        val popup = ht.extractPopup()
        listener.onErrorProcessData(BaseError(actionToBeDone, popup))
    }
}
