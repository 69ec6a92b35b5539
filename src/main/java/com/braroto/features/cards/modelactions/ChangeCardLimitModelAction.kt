/*
 * Sends new daily limits for internet, cash machine and purchase use of a card through the
 * LimiteEnCajeros command, and reports the reply as a CardPinModel. All seven values are read from
 * the ChangeCardLimitRequest when execute runs. Success and failure each log one event under
 * CmdLimiteEnCajeros and then notify the listener.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.ChangeCardLimitRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class ChangeCardLimitModelAction(
    private val changeLimitsRequest: ChangeCardLimitRequest,
    val listener: ErrorModelListener<CardPinModel>
) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "ChangeCardLimitModelAction"
        const val PARAM_TARJETA = "TARJETA"
        const val PARAM_LIMITE_DIA_INTERNET = "LIMITE_DIA_INTERNET"
        const val PARAM_LIMITE_DIA_INTERNET_CENTIMOS = "LIMITE_DIA_INTERNET_CENTIMOS"
        const val PARAM_LIMITE_DIA_CAJERO = "LIMITE_DIA_CAJERO"
        const val PARAM_LIMITE_DIA_CAJERO_CENTIMOS = "LIMITE_DIA_CAJERO_CENTIMOS"
        const val PARAM_LIMITE_DIA_COMPRAS = "LIMITE_DIA_COMPRAS"
        const val PARAM_LIMITE_DIA_COMPRAS_CENTIMOS = "LIMITE_DIA_COMPRAS_CENTIMOS"
    }


    init {
        commandName = "LimiteEnCajeros"
    }

    /**
     * The popup extracted from the server reply goes to the listener together with the action the
     * network layer chose.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdLimiteEnCajeros",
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

        addParameter(PARAM_TARJETA, changeLimitsRequest.tarjeta)
        // Each limit is sent as two parameters: the main value as the request holds it, and its
        // _centimos counterpart converted with toString(). For example, a request holding 50 in
        // limite_dia_cajero_centimos sends "50".
        addParameter(PARAM_LIMITE_DIA_INTERNET, changeLimitsRequest.limite_dia_internet)
        addParameter(PARAM_LIMITE_DIA_CAJERO, changeLimitsRequest.limite_dia_cajero)
        addParameter(PARAM_LIMITE_DIA_COMPRAS, changeLimitsRequest.limite_dia_compras)
        addParameter(PARAM_LIMITE_DIA_INTERNET_CENTIMOS, changeLimitsRequest.limite_dia_internet_centimos.toString())
        addParameter(PARAM_LIMITE_DIA_CAJERO_CENTIMOS, changeLimitsRequest.limite_dia_cajero_centimos.toString())
        addParameter(PARAM_LIMITE_DIA_COMPRAS_CENTIMOS, changeLimitsRequest.limite_dia_compras_centimos.toString())

        startCommand()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            // The reply is parsed into a CardPinModel and nothing on it is set here, unlike
            // activation, which also marks cardActivated.
            val cardPinModel = CardPinModel()


            cardPinModel.fromHashtable(ht)

            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdLimiteEnCajeros",
                AnalyticsEvents.getParamResultadoOperacionOk(true)
            )

            listener.onSuccessProcessData(cardPinModel)
        } catch (e: Exception) {
            // Parse or listener failures become an EXIT_ACTION error with no popup.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdLimiteEnCajeros",
                AnalyticsEvents.getParamResultadoOperacionOk(false)
            )

            listener.onErrorProcessData(
                BaseError(Acciones.EXIT_ACTION)
            )
        }

    }
}
