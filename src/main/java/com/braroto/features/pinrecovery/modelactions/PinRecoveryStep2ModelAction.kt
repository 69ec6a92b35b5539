/*
 * Sends the second pin recovery request, carrying the card data, the second factor and the session
 * id, and reports the outcome to an ErrorModelListener. execute chooses the provision or regular
 * path from the request's provision flag. It adds every parameter the same way on both paths, then
 * sends through the path it prepared. Replies go to processData, which parses a PinRecoveryModel
 * and logs a successful analytics event. Errors go to processError, which logs a failure and
 * forwards the given action with the popup taken from the reply.
 */
package com.braroto.features.pinrecovery.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.pinrecovery.models.PinRecoveryModel
import com.braroto.features.pinrecovery.models.PinRecoveryStep2Request
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class PinRecoveryStep2ModelAction(
    val pinRecoveryRequest: PinRecoveryStep2Request,
    val listener: ErrorModelListener<PinRecoveryModel>)
    : ModelAction() {


    companion object {
        const val PRIVATE_LOG_TAG = "PinRecoveryStep2ModelAction"
        /**
         * Parameter keys for the card number, CVV, expiry date, second factor and session id
         * fields of the request.
         */
        const val PARAM_NUMEROTARJETA = "NUMEROTARJETA"
        const val PARAM_CVV = "CVV"
        const val PARAM_CADUCIDAD = "CADUCIDAD"
        const val PARAM_SECOND_FACTOR = "SECOND_FACTOR"
        const val PARAM_ID_SESION = "ID_SESION"
    }

    init {
        idActionForAnalytics = "ReseteoPinPaso2"
    }

    override fun processError(ht: Hashtable<String, Any?>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdReseteoPinPaso2",
            AnalyticsEvents.getParamResultadoOperacionOk(false)
        )
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        if (pinRecoveryRequest.provision) {
            prepareProvisionRequest()
        } else {
            prepareRequest(pinRecoveryRequest.nactiva)
        }

        // NACTIVA
        addParameter("NACTIVA", pinRecoveryRequest.nactiva)
        // Unlike step one, no MSISDN is sent, and these parameters are added on both paths before
        // the send.
        addParameter(PARAM_NUMEROTARJETA, pinRecoveryRequest.cardNumber)
        addParameter(PARAM_CVV, pinRecoveryRequest.cvv)
        addParameter(PARAM_CADUCIDAD, pinRecoveryRequest.expiryDate)
        addParameter(PARAM_SECOND_FACTOR, pinRecoveryRequest.secondFactor)
        addParameter(PARAM_ID_SESION, pinRecoveryRequest.idSession)

        // The same provision flag decides the send path, matching the prepare step above.
        if (pinRecoveryRequest.provision) {
            sendProvisionRequest()
        } else {
            sendRequest()
        }
    }

    override fun processData(ht: Hashtable<String, Any?>) {
        try {
            val optionsResult = PinRecoveryModel()
            optionsResult.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdReseteoPinPaso2",
                AnalyticsEvents.getParamResultadoOperacionOk(true)
            )
            listener.onSuccessProcessData(optionsResult)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdReseteoPinPaso2",
                AnalyticsEvents.getParamResultadoOperacionOk(false)
            )
            // Parsing errors end in EXIT_ACTION without a popup, after a failed-operation event.
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }
    }
}
