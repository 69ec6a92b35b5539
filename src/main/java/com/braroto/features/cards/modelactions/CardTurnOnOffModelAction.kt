/*
 * Switches a card on or off with one server command and updates the given CardModel in place. The
 * turnOn flag, fixed at construction, picks both the command name and the analytics event name
 * used on every path. On success the card either takes the data of a replacement card from the
 * reply or just has its on/off fields updated. The same card instance is then returned to the
 * listener.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.common.operations.OperationHelper
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardModel
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable
import java.util.Vector

class CardTurnOnOffModelAction(
    private val card: CardModel,
    private val turnOn: Boolean,
    private val listener: ErrorModelListener<CardModel>
) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "CardTurnOnOffModelAction"

        const val PARAM_TARJETA = "TARJETA"
        const val NUEVA_TARJETA = "NUEVA_TARJETA"
    }


    /**
     * Both branches set a command name, so a name is always set before execute runs.
     */
    init {
        when(turnOn) {
            true -> setCommandName("TarjetaEncender")
            false -> setCommandName("TarjetaApagar")
        }
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        when(turnOn) {
            true -> {
                NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                    "CmdTarjetaEncender",
                    AnalyticsEvents.getParamResultadoOperacionOk(false)
                )
            }
            false -> {
                NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                    "CmdTarjetaApagar",
                    AnalyticsEvents.getParamResultadoOperacionOk(false)
                )
            }
        }

        listener.onErrorProcessData(
            BaseError(
                actionToBeDone,
                extractPopup(ht)
            )
        )
    }

    override fun execute() {
        initCommand()

        // Only the card number is sent; the on/off direction is carried by the command name alone.
        addParameter(PARAM_TARJETA, card.numeroTarjeta)
        startCommand()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            // If the response carries a new card, its data replaces the current card's data
            if (ht.containsKey(NUEVA_TARJETA)) {
                // A NUEVA_TARJETA value that is not a Hashtable throws ClassCastException, which
                // ends in the catch block as an EXIT_ACTION error.
                card.fromHashtable(ht[NUEVA_TARJETA] as Hashtable<*, *>)
            } else {
                // Without a replacement card, the local state is set from turnOn, and the
                // hidden-operations list is rebuilt from OperationHelper as a new Vector.
                card.encendida = turnOn
                card.setStatus(turnOn)
                card.ocultas = Vector(OperationHelper.getCardOperationsToHide())
            }

            // This is reset on both branches, after the card data is updated and before the
            // listener sees the card.
            card.isTurningOnOff = false

            when(turnOn) {
                true -> {
                    NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                        "CmdTarjetaEncender",
                        AnalyticsEvents.getParamResultadoOperacionOk(true)
                    )
                }
                false -> {
                    NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                        "CmdTarjetaApagar",
                        AnalyticsEvents.getParamResultadoOperacionOk(true)
                    )
                }
            }

            listener.onSuccessProcessData(card)
        } catch (e: Exception) {
            // Because card is mutated in place, a failure after fromHashtable or the field updates
            // leaves those changes on the caller's card.
            when(turnOn) {
                true -> {
                    NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                        "CmdTarjetaEncender",
                        AnalyticsEvents.getParamResultadoOperacionOk(false)
                    )
                }
                false -> {
                    NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                        "CmdTarjetaApagar",
                        AnalyticsEvents.getParamResultadoOperacionOk(false)
                    )
                }
            }

            listener.onErrorProcessData(
                BaseError(Acciones.EXIT_ACTION)
            )
        }

    }
}
