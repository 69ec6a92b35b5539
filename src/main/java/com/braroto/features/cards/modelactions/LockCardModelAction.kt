/*
 * Blocks a card through the BloqueoTarjetas command, sending the request's tarjeta, motivo,
 * duplicado and notas values, and returns the parsed reply as a CardPinModel. execute adds the
 * four parameters between initCommand and startCommand. The outcome then arrives in onSuccess or
 * onError, each of which logs one event under CmdBloqueoTarjetas before calling the listener.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.LockCardRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class LockCardModelAction(
    private val lockCardRequest: LockCardRequest,
    val listener: ErrorModelListener<CardPinModel>
) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "LockCardModelAction"
        const val PARAM_TARJETA = "TARJETA"
        const val PARAM_MOTIVO = "MOTIVO"
        const val PARAM_DUPLICADO = "DUPLICADO"
        const val PARAM_NOTAS = "NOTAS"
    }


    init {
        commandName = "BloqueoTarjetas"
    }

    /**
     * Server errors keep the network layer's chosen action and the popup from the reply.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdBloqueoTarjetas",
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

        // All four values are passed exactly as the request holds them, with no conversion.
        addParameter(PARAM_TARJETA, lockCardRequest.tarjeta)
        addParameter(PARAM_MOTIVO, lockCardRequest.motivo)
        addParameter(PARAM_DUPLICADO, lockCardRequest.duplicado)
        addParameter(PARAM_NOTAS, lockCardRequest.notas)

        startCommand()
    }

    /**
     * Any exception while parsing or inside the success callback produces a failure event and an
     * EXIT_ACTION error with no popup, so the listener may receive an error after a success call.
     */
    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            val cardPinModel = CardPinModel()

            cardPinModel.fromHashtable(ht)

            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdBloqueoTarjetas",
                AnalyticsEvents.getParamResultadoOperacionOk(true)
            )

            listener.onSuccessProcessData(cardPinModel)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdBloqueoTarjetas",
                AnalyticsEvents.getParamResultadoOperacionOk(false)
            )

            listener.onErrorProcessData(
                BaseError(Acciones.EXIT_ACTION)
            )
        }

    }
}
