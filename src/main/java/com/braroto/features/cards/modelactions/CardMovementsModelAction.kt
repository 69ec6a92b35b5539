/*
 * Fetches a card's movement list, either from the cache or through the MovimientosTarjeta command,
 * and hands a CardMovementsListModel to the listener. execute chooses between the two paths with
 * the same four-field test that onSuccess uses to decide whether to save. As a result, only
 * unfiltered first-page replies enter the cache, and only those are served from it. A cache hit
 * answers synchronously inside execute, without starting the command or logging an analytics
 * event.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardMovementsListModel
import com.braroto.features.cards.models.CardMovementsSearchRequest
import com.elroro.CoreIntegrator
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

/**
 * Requests with no date, next page or pocket set are read from and saved to the cache, keyed only
 * by the card, so multipocket is not part of the key.
 */
class CardMovementsModelAction(private val searchRequest: CardMovementsSearchRequest, val listener: ErrorModelListener<CardMovementsListModel>) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "UltimosMovimientosModelAction"

        const val PARAM_TARJETA = "TARJETA"
        const val PARAM_FECHA_INICIO = "FECHA_INICIO"
        const val PARAM_FECHA_FIN = "FECHA_FIN"
        const val PARAM_BOLSILLO = "BOLSILLO"
        const val PARAM_MULTIBOLSILLO = "MULTIBOLSILLO"
        const val PARAM_SIGUIENTE = "SIGUIENTE"
    }

    init {
        setCommandName("MovimientosTarjeta")
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdMovimientosTarjetas",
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
        // Unfiltered searches are served from the cache when available
        if (CoreIntegrator.getCacheProvider().get(searchRequest.card, CardMovementsListModel::class.java) != null && searchRequest.dateInit == null && searchRequest.dateEnd == null && searchRequest.next == null && searchRequest.pocket == null) {
            // The cache is queried a second time here rather than reusing the value already found
            // by the condition.
            listener.onSuccessProcessData(CoreIntegrator.getCacheProvider().get(searchRequest.card, CardMovementsListModel::class.java))
        } else {
            initCommand()

            addParameter(PARAM_TARJETA, searchRequest.card)
            // Dates are sent divided by 1000. For a Long this truncates, so 1700000000999 goes out
            // as "1700000000".
            searchRequest.dateInit?.let {
                addParameter(PARAM_FECHA_INICIO, "${it / 1000}")
            }
            searchRequest.dateEnd?.let {
                addParameter(PARAM_FECHA_FIN, "${it / 1000}")
            }
            searchRequest.next?.let {
                addParameter(PARAM_SIGUIENTE, it)
            }
            // MULTIBOLSILLO is always sent, as "SI" or "NO", even when no pocket is given.
            addParameter(PARAM_MULTIBOLSILLO, if (searchRequest.multipocket) "SI" else "NO")

            searchRequest.pocket?.let {
                addParameter(PARAM_BOLSILLO, it)
            }

            startCommand()
        }
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            val cardMovementsListModel = CardMovementsListModel()

            cardMovementsListModel.fromHashtable(ht)

            // This is the same condition as in execute. A filtered or paged reply is never saved,
            // so it cannot overwrite the unfiltered list cached under this card.
            if (searchRequest.dateInit == null && searchRequest.dateEnd == null && searchRequest.next == null && searchRequest.pocket == null) {
                CoreIntegrator.getCacheProvider().save(searchRequest.card, cardMovementsListModel)
            }

            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdMovimientosTarjetas",
                AnalyticsEvents.getParamResultadoOperacionOk(true)
            )

            listener.onSuccessProcessData(cardMovementsListModel)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdMovimientosTarjetas",
                AnalyticsEvents.getParamResultadoOperacionOk(false)
            )

            listener.onErrorProcessData(
                BaseError(Acciones.BASE_SCREEN_ACTION)
            )
        }

    }
}
