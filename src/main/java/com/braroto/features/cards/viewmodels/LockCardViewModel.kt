/*
 * Gathers the lock inputs (reason, duplicate flag and notes) in LiveData the screen can bind to.
 * Right before sending, it copies them and the selected card's number into a LockCardRequest
 * passed to LockCardModelAction. On success the global cache is cleared and the result is posted
 * once as an Event. On error, loading stops and the error goes to errorHandling.
 */
package com.braroto.features.cards.viewmodels

import androidx.lifecycle.MutableLiveData

import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.modelactions.LockCardModelAction
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.LockCardRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * A [ViewModel] based on [BaseViewModel] to control Lock Flow.
 */
class LockCardViewModel :
        BaseViewModel() {

    val lockCardRequest = MutableLiveData<LockCardRequest>()
    val lockCardResponse = MutableLiveData<Event<CardPinModel>>()
    val selectedCard = MutableLiveData<CardModel>()
    val reason = MutableLiveData<String>()
    val requestDuplicate = MutableLiveData<String>()
    val notes = MutableLiveData<String>()

    /**
     * These defaults mean a request sent without user input carries "NO" and empty notes instead
     * of null. Reason has no default, so motivo stays null unless it is set.
     */
    init {
        lockCardRequest.value = LockCardRequest()
        requestDuplicate.value = "NO"
        notes.value = ""
    }

    internal fun lockCard() {
        val request = lockCardRequest.value ?: return
        // Every field is overwritten on each call, so the latest LiveData values always win. A
        // missing selected card sends a null card number.
        request.tarjeta = selectedCard.value?.numeroTarjeta
        request.motivo = reason.value
        request.duplicado = requestDuplicate.value
        request.notas = notes.value
        setLoading(true)
        LockCardModelAction(request, object : ErrorModelListener<CardPinModel> {
            override fun onErrorProcessData(error: BaseError) {
                setLoading(false)
                errorHandling(error)
            }

            override fun onSuccessProcessData(result: CardPinModel?) {
                GlobalCache.getInstance().clearCache()
                lockCardResponse.postValue(Event(result))
            }

        }).execute()
    }

    fun setupCardData(selectedCard: CardModel?) {
        // Unlike the card-limit flow, a null card is stored as-is.
        this.selectedCard.value = selectedCard
    }
}
