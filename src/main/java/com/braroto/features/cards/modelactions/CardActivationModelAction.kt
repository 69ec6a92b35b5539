/*
 * Sends a card activation request built from the card number and CVV2, and reports the outcome to
 * the listener as a CardPinModel or a BaseError. execute adds the parameters between initCommand
 * and startCommand. The server reply then arrives in onSuccess or onError, and each path logs one
 * analytics event with the operation result before notifying the listener.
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

class CardActivationModelAction(
    private val card: CardPinRequest,
    private val listener: ErrorModelListener<CardPinModel>
) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "CardActivationModelAction"
        const val PARAM_TARJETA = "TARJETA"
    }


    init {
        setCommandName("ActivacionTarjeta")
    }

    /**
     * On a server-side failure, the action chosen by the network layer and the popup pulled from
     * the reply are passed on unchanged.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdActivacionTarjeta",
            AnalyticsEvents.getParamResultadoOperacionOk(false)
        )

        listener.onErrorProcessData(
            BaseError(
                actionToBeDone,
                extractPopup(ht)
            )
        )
    }

    override fun execute() {
        initCommand()

        addParameter("TARJETA", card.tarjeta)
        addParameter("CVV2", card.ccv2)

        startCommand()
    }

    /**
     * cardActivated is forced to true after parsing, so it does not depend on what fromHashtable
     * read. Any exception here is turned into a failure event and an EXIT_ACTION error with no
     * popup, including one thrown by the listener's own success callback.
     */
    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            val cardPinModel = CardPinModel()

            cardPinModel.fromHashtable(ht)
            cardPinModel.cardActivated = true

            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdActivacionTarjeta",
                AnalyticsEvents.getParamResultadoOperacionOk(true)
            )

            listener.onSuccessProcessData(cardPinModel)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdActivacionTarjeta",
                AnalyticsEvents.getParamResultadoOperacionOk(false)
            )

            listener.onErrorProcessData(
                BaseError(Acciones.EXIT_ACTION)
            )
        }

    }
}
