/*
 * Holds a PIN request model and sends it to one of two backend actions, chosen by the
 * cardActivation flag when acceptOperation is called. activateCard and loadPIN both switch loading
 * on, run their action with a listener, and post the result to pinResponse or pass the error to
 * errorHandling. Only the activation path clears GlobalCache.
 */
package com.braroto.features.cards.viewmodels

import androidx.lifecycle.MutableLiveData

import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.modelactions.CardActivationModelAction
import com.braroto.features.cards.modelactions.RequestPinModelAction
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.CardPinRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class CardPinRequestViewModel : BaseViewModel() {
    /**
     * Seeded with a fresh CardPinRequest in init, so the request methods find a model; if it is
     * ever set to null they silently do nothing.
     */
    val cardPinRequest = MutableLiveData<CardPinRequest>()
    /**
     * Filled with postValue, so the listener callbacks may run on any thread; the posted model
     * itself may be null.
     */
    val pinResponse = MutableLiveData<Event<CardPinModel?>>()
    /**
     * Picks the path in acceptOperation: false, the default, requests the PIN, and true activates
     * the card.
     */
    var cardActivation: Boolean = false

    init {
        cardPinRequest.value = CardPinRequest()
    }

    internal fun acceptOperation() {
        if (cardActivation) {
            activateCard()
        } else {
            loadPIN()
        }
    }

    internal fun activateCard() {
        val requestModel = cardPinRequest.value

        if (requestModel != null) {
            setLoading(true)
            val listener = object : ErrorModelListener<CardPinModel?> {
                override fun onSuccessProcessData(model: CardPinModel?) {
                    setLoading(false)
                    // GlobalCache is cleared both before and after the result is posted, and only
                    // after a successful activation.
                    GlobalCache.getInstance().clearCache()
                    pinResponse.postValue(Event(model))
                    GlobalCache.getInstance().clearCache()
                }
                override fun onErrorProcessData(error: BaseError) {
                    setLoading(false)
                    errorHandling(error)
                }
            }
            CardActivationModelAction(requestModel, listener).execute()
        }
    }

    internal fun loadPIN() {
        val requestModel = cardPinRequest.value

        if (requestModel != null) {
            // Both callbacks below turn loading off; the success callback also posts the
            // result.
            setLoading(true)

            val listener = object : ErrorModelListener<CardPinModel?> {
                override fun onSuccessProcessData(model: CardPinModel?) {
                    setLoading(false)
                    pinResponse.postValue(Event(model))
                }
                override fun onErrorProcessData(error: BaseError) {
                    setLoading(false)
                    errorHandling(error)
                }
            }
            RequestPinModelAction(requestModel, listener).execute()
        }
    }
}
