/*
 * Keeps a card-limit change request in LiveData, fills any daily limit the user left unset from
 * the selected card, and sends the request through ChangeCardLimitModelAction. Call setupCardData
 * before changeLimitsCardRequest, so the request carries the card number and the fallback limits
 * come from that card. On success the global cache is cleared and the result is posted once as an
 * Event. On error, loading is switched off and the error goes to errorHandling.
 */
package com.braroto.features.cards.viewmodels

import androidx.lifecycle.MutableLiveData

import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.modelactions.ChangeCardLimitModelAction
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.ChangeCardLimitRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * A [ViewModel] based on [BaseViewModel] to control ChangeCardLimit flow.
 */
class ChangeCardLimitViewModel :
        BaseViewModel() {

    val changeLimitsRequest = MutableLiveData<ChangeCardLimitRequest>()
    val changeLimitsResponse = MutableLiveData<Event<CardPinModel>>()
    val selectedCard = MutableLiveData<CardModel>()

    init {
        // The request starts out empty, so setupCardData and the screen can write into it. Without
        // this value, changeLimitsCardRequest would return at once.
        changeLimitsRequest.value = ChangeCardLimitRequest()
    }

    internal fun changeLimitsCardRequest() {
        val request = changeLimitsRequest.value ?: return
        setLoading(true)
        // Only null limits are filled. For example, if the user changed just the ATM limit, the
        // internet and purchase limits are copied from the card, so all three are sent. With no
        // selected card, the unset limits stay null.
        if (request.limite_dia_cajero == null) {
            request.limite_dia_cajero = selectedCard.value?.limiteDiaCajero
        }
        if (request.limite_dia_internet == null) {
            request.limite_dia_internet = selectedCard.value?.limiteDiaInternet
        }
        if (request.limite_dia_compras == null) {
            request.limite_dia_compras = selectedCard.value?.limiteDiaCompras
        }
        ChangeCardLimitModelAction(request, object : ErrorModelListener<CardPinModel> {
            override fun onErrorProcessData(error: BaseError) {
                setLoading(false)
                errorHandling(error)
            }

            override fun onSuccessProcessData(result: CardPinModel?) {
                // The cache is cleared before the result is posted, so observers react only after
                // the stale data is gone.
                GlobalCache.getInstance().clearCache()
                changeLimitsResponse.postValue(Event(result))
            }

        }).execute()
    }

    fun setupCardData(selectedCard: CardModel?) {
        // A null card is ignored, which leaves both selectedCard and the request's card number as
        // they were.
        if (selectedCard != null) {
            this.selectedCard.value = selectedCard
            changeLimitsRequest.value?.tarjeta = selectedCard.numeroTarjeta
        }
    }
}
