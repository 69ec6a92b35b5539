/*
 * Sends a card PIN request built from a CardPinRequest and reports the outcome to an
 * ErrorModelListener. execute calls start, adds the card and CVV parameters, then calls send, in
 * that order, and the base class's onSuccess or onError callback then drives the result. On
 * success the response is parsed into a CardPinModel. An error response or a parsing exception
 * becomes a BaseError instead. Every outcome records the same analytics event, flagged as ok only
 * when parsing succeeds.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.CardPinRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class RequestPinModelAction(
    private val cardPinRequest: CardPinRequest,
    private val listener: ErrorModelListener<CardPinModel?>
) :
    ModelAction() {
    companion object {
        const val PRIVATE_LOG_TAG = "PinRequestModelAction"
        const val PARAM_CVV = "CVV2"
        const val PARAM_TARJETA = "TARJETA"
    }

    override fun onError(ht: Hashtable<String, Any?>, actionToBeDone: Acciones) {
        // Flurry
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSolicitudPinTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(false))
        // The popup taken from the error response goes along with the action, so the listener can
        // show the server's message.
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        start()
        addParam(PARAM_TARJETA, cardPinRequest.tarjeta)
        addParam(PARAM_CVV, cardPinRequest.ccv2)
        send()
    }

    override fun onSuccess(ht: Hashtable<String, Any?>) {
        try {
            val model = CardPinModel()
            model.fromHashtable(ht)

            // Flurry
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSolicitudPinTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(model)

        } catch (e: Exception) {
            // Flurry
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSolicitudPinTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(false))
            // A parsing exception is reported with EXIT_ACTION and no popup, unlike the error path
            // above.
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }
    }

    init {
        actionName = "PeticionPinTarjeta"
    }
}
