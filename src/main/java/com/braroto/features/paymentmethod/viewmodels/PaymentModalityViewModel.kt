/*
 * Drives the payment modality change. setupCardData starts a new request holding the card number,
 * updateNewModality records the chosen modality and whether it needs a value, and the value
 * setters fill in valor. Each change recomputes canContinue, which requestChangePaymentModality
 * checks before it runs the model action. On success the global cache is cleared and the response
 * is posted once as an Event; errors go to errorHandling. setupCardData must run first, because
 * every other update does nothing while the request is null.
 */
package com.braroto.features.paymentmethod.viewmodels

import androidx.lifecycle.MutableLiveData

import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.cards.models.CardModalityModel
import com.braroto.features.cards.models.CardModel
import com.braroto.features.paymentmethod.modelactions.ChangePaymentModalityModelAction
import com.braroto.features.paymentmethod.models.ChangePaymentMethodRequest
import com.braroto.features.paymentmethod.models.ChangePaymentResponse
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.extensions.default

class PaymentModalityViewModel : BaseViewModel() {

    var selectedCard: MutableLiveData<CardModel> = MutableLiveData()
    var selectedNewModality: MutableLiveData<CardModalityModel> = MutableLiveData()
    var changePaymentMethodRequest: MutableLiveData<ChangePaymentMethodRequest> = MutableLiveData()
    var requiresValue: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(true)
    var canContinue: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)

    var requestSuccessEvent: MutableLiveData<Event<ChangePaymentResponse>> = MutableLiveData()

    private fun canContinue() {
        changePaymentMethodRequest.value?.let {
            // Example: with tarjeta "1234", modalidad "15" and requiresValue true, an empty valor
            // gives false. With requiresValue false the result is true whatever valor holds.
            canContinue.value = !it.tarjeta.isNullOrEmpty() && !it.modalidad.isNullOrEmpty() && if (requiresValue.value != null && requiresValue.value!!) !it.valor.isNullOrEmpty() else true
        }
    }

    fun confirmRequest() {
        AnalyticsUtil.registerEvent("AccItemTarjetaAccionFormaPagoConfirmar")
        requestChangePaymentModality()
    }

    fun onValorChanged(text: CharSequence) {
        changePaymentMethodRequest.value?.valor = text.toString()
        canContinue()
    }

    fun requestChangePaymentModality() {
        if (canContinue.value == true) {
            isLoading.value = true
            // canContinue is only set true inside a non-null check on the request, so the request
            // exists when this line runs.
            changePaymentMethodRequest.value!!.let {
                ChangePaymentModalityModelAction(it, object : ErrorModelListener<ChangePaymentResponse> {

                    override fun onErrorProcessData(error: BaseError) {
                        errorHandling(error)
                    }

                    override fun onSuccessProcessData(result: ChangePaymentResponse?) {
                        GlobalCache.getInstance().clearCache()
                        // postValue lets this callback run off the main thread; LiveData hands the
                        // value to observers on the main thread.
                        requestSuccessEvent.postValue(Event(result))
                    }
                }).execute()
            }

        }
    }

    fun setupCardData(selectedCard: CardModel?) {
        this.selectedCard.value = selectedCard
        changePaymentMethodRequest.value = ChangePaymentMethodRequest()
        changePaymentMethodRequest.value?.tarjeta = this.selectedCard.value?.numeroTarjeta
        canContinue()
    }

    /**
     * position is 1-based: position 1 picks modalidades[0], and position 0 throws
     * IndexOutOfBoundsException.
     */
    fun updateNewModality(position: Int) {
        selectedCard.value?.modalidades?.let {
            selectedNewModality.value = it[position - 1]
            changePaymentMethodRequest.value?.modalidad = selectedNewModality.value?.key
            // Cleared so that a value typed for the previous modality is not sent with the new
            // one.
            changePaymentMethodRequest.value?.valor = null
            val unit = selectedNewModality.value?.unidad
            // A unit that is null, empty or "NO" in any letter case needs no value; any other
            // unit, such as "%", requires one.
            requiresValue.value = !(unit.isNullOrEmpty() || unit.equals("NO", true))
            canContinue()
        }
    }

    /**
     * Has the same effect as onValorChanged, but takes a String.
     */
    fun updateNewModalityValue(i: String) {
        changePaymentMethodRequest.value?.valor = i
        canContinue()
    }

}
