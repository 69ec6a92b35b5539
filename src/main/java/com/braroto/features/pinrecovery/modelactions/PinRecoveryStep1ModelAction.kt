/*
 * Sends the first pin recovery request and reports its outcome to an ErrorModelListener. execute
 * picks the provision or the regular path from the request's provision flag. It adds NACTIVA on
 * both paths and MSISDN only on the regular one, then sends through the path it prepared. A reply
 * arrives in processData, which parses it into a PinRecoveryModel, or in processError, which
 * passes on the given action and the popup taken from the reply. Both log an analytics event with
 * the operation result.
 */
package com.braroto.features.pinrecovery.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.pinrecovery.models.PinRecoveryModel
import com.braroto.features.pinrecovery.models.PinRecoveryStep1Request
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class PinRecoveryStep1ModelAction(
    val pinRecoveryRequest: PinRecoveryStep1Request,
    val listener: ErrorModelListener<PinRecoveryModel>)
    : ModelAction() {


    companion object {
        const val PRIVATE_LOG_TAG = "PinRecoveryStep1ModelAction"
        const val PARAM_MSISDN = "MSISDN"
    }

    init {
        idActionForAnalytics = "ReseteoPinPaso1"
    }

    override fun processError(ht: Hashtable<String, Any?>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdReseteoPinPaso1",
            AnalyticsEvents.getParamResultadoOperacionOk(false)
        )
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        if (pinRecoveryRequest.provision) {
            prepareProvisionRequest()
        } else {
            // The regular path is prepared with the NACTIVA value; the provision path takes no
            // argument.
            prepareRequest(pinRecoveryRequest.nactiva)
        }

        // NACTIVA
        addParameter("NACTIVA", pinRecoveryRequest.nactiva)

        // Reads the same flag as the prepare step, so the request is sent through the path it was
        // prepared for.
        if (pinRecoveryRequest.provision) {
            sendProvisionRequest()
        } else {
            // MSISDN
            addParameter(PARAM_MSISDN, pinRecoveryRequest.numPhone)
            sendRequest()
        }
    }

    override fun processData(ht: Hashtable<String, Any?>) {
        try {
            val optionsResult = PinRecoveryModel()
            optionsResult.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdReseteoPinPaso1",
                AnalyticsEvents.getParamResultadoOperacionOk(true)
            )
            listener.onSuccessProcessData(optionsResult)
        } catch (e: Exception) {
            // A parse failure is logged as a failed operation and reported as EXIT_ACTION with no
            // popup.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdReseteoPinPaso1",
                AnalyticsEvents.getParamResultadoOperacionOk(false)
            )
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }
    }
}
