/*
 * Drives a card detail screen. setupCardData stores the card list and index, and
 * updateSelectedCard picks a card, fetches its image, loads its movements and emits
 * loadOperations. Each movement load posts SHOW_LOADING to toShow and then SHOW_MOVEMENTS or
 * SHOW_NO_MOVEMENTS. Switching a card on or off, and refreshing pockets for multipocket cards,
 * also rewrite the "CACHE_OVERVIEW" entry in CoreUtils cache at selectedIndex. That index must
 * match the card's position in the cached overview's card list.
 */
package com.braroto.features.cards.viewmodels

import android.widget.CompoundButton

import androidx.lifecycle.MutableLiveData

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.cards.cardimages.CardImageHelper
import com.braroto.features.cards.modelactions.CardMovementsModelAction
import com.braroto.features.cards.modelactions.CardTurnOnOffModelAction
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardMovementsListModel
import com.braroto.features.cards.models.CardMovementsSearchRequest
import com.braroto.features.cards.models.CardRepresentationVO
import com.braroto.features.overview.modelactions.ConsultaBolsillosModelAction
import com.braroto.features.overview.models.ConsultaBolsillosVO
import com.braroto.features.overview.models.OverviewModel
import com.elroro.CoreIntegrator
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.default_
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.elroro.utils.ParametrosBusqueda
import com.elroro.vo.BolsilloVO
import com.android.volley.Response

import java.util.Hashtable

class CardsViewModel : BaseViewModel() {
    companion object {
        /**
         * Values sent through toShow: a load always posts SHOW_LOADING first, then one of the
         * other two.
         */
        const val SHOW_LOADING = 1
        const val SHOW_MOVEMENTS = 2
        const val SHOW_NO_MOVEMENTS = 3
    }

    var imageHelper: CardImageHelper? = null
    var cards = MutableLiveData<ArrayList<CardModel>?>()

    var selectedCard = MutableLiveData<CardModel?>()
    var cardImage = MutableLiveData<CardRepresentationVO?>()
    var movements = MutableLiveData<CardMovementsListModel?>()

    var toShow = MutableLiveData<Event<Int>>()

    var loadOperations = MutableLiveData<Event<CardModel?>>()
    var requestPinEvent = MutableLiveData<Event<String?>>()

    var configVisible = MutableLiveData<Boolean>().default_(false)
    var lockCardSelected = MutableLiveData<Boolean>().default_(false)
    var changeCardLimitSelected = MutableLiveData<Boolean>().default_(false)
    var isTurningOnOff = MutableLiveData<Boolean>().default_(false)

    var errorUpdatingCard = MutableLiveData<Event<Boolean?>>()
    var toggleCardStateEvent = MutableLiveData<Event<Boolean?>>()

    /**
     * Index into cards, also used as the position overwritten in the cached overview card list by
     * turnOnOffCard and updateCachePockets; when null those writes are skipped.
     */
    var selectedIndex = MutableLiveData<Int?>()

    fun changeLimitsCard() {
        AnalyticsUtil.registerEvent("AccItemTarjetaCambiarLimites")
        changeCardLimitSelected.value = true
    }

    fun lockCard() {
        AnalyticsUtil.registerEvent("AccItemTarjetaBlockCard")
        lockCardSelected.value = true
    }

    /**
     * Builds the search from the card number, the optional period bounds (both null when no filter
     * is given) and the multipocket flag. On success it compares the list size with 0. A null
     * model or null list makes the check null == 0, which is false, so SHOW_MOVEMENTS is posted.
     * On error SHOW_NO_MOVEMENTS is posted before the error is handled.
     */
    private fun loadLatestMovements(card: String?, filterPeriodDates: MovementFilterPeriodDates? = null, isMultipocket : Boolean = false) {
        toShow.postValue(Event(SHOW_LOADING))
        val searchRequest = CardMovementsSearchRequest(card, filterPeriodDates?.dateInit, filterPeriodDates?.dateEnd, null, isMultipocket, null)

        CardMovementsModelAction(searchRequest, object : ErrorModelListener<CardMovementsListModel?> {
            override fun onSuccessProcessData(model: CardMovementsListModel?) {
                movements.postValue(model)
                if (model?.movements?.size == 0) {
                    toShow.postValue(Event(SHOW_NO_MOVEMENTS))
                } else {
                    toShow.postValue(Event(SHOW_MOVEMENTS))
                }
            }

            override fun onErrorProcessData(error: BaseError) {
                toShow.postValue(Event(SHOW_NO_MOVEMENTS))
                errorHandling(error)
            }
        }).execute()
    }

    /**
     * Does nothing when there is no selected card or it has no number; a missing multipocket
     * answer counts as false.
     */
    fun performSearch(filterPeriodDates: MovementFilterPeriodDates?) {
        val number = selectedCard.value?.numeroTarjeta

        if (number != null) {
            loadLatestMovements(number, filterPeriodDates, selectedCard.value?.isMultibolsillo() ?: false)
        }
    }

    fun requestPin() {
        AnalyticsUtil.registerEvent("AccItemTarjetaRequestPIN")
        val number = selectedCard.value?.numeroTarjeta
        if (number != null) {
            // Carries the card number and uses value rather than postValue, so this must be called
            // on the main thread.
            requestPinEvent.value = Event(number)
        }
    }

    /**
     * A null list is ignored entirely; a list with a null index is stored but no card is selected.
     */
    fun setupCardData(cards: ArrayList<CardModel>?, selectedCard: Int?) {
        if (cards != null) {
            this.cards.value = cards
            if (selectedCard != null) {
                selectedIndex.value = selectedCard
                updateSelectedCard(selectedCard)
            }
        }
    }

    fun toggleConfigVisibility(forcedValue: Boolean? = null) {
        // Without a forced value the current flag is negated, so false becomes true.
        if (forcedValue != null)
            configVisible.value = forcedValue
        else
            configVisible.value = !configVisible.value!!
    }

    fun turnOnOffCard(button: CompoundButton, card: CardModel, turnOn: Boolean) {
        // Only a pressed button counts, so checked-state changes made in code while the button
        // isn't pressed send no request.
        if (button.isPressed) {
            isTurningOnOff.value = true
            CardTurnOnOffModelAction(card, turnOn, object : ErrorModelListener<CardModel> {
                override fun onErrorProcessData(error: BaseError) {
                    isTurningOnOff.postValue(false)
                    // Re-posts the unchanged card so observers redraw it; errorUpdatingCard
                    // carries the card's state from before the request.
                    selectedCard.postValue(selectedCard.value)

                    errorUpdatingCard.postValue(Event(card.encendida))
                }

                override fun onSuccessProcessData(returnValue: CardModel?) {
                    isTurningOnOff.postValue(false)

                    if(returnValue != null) {
                        selectedCard.postValue(returnValue)
                        toggleCardStateEvent.postValue(Event(returnValue.encendida))

                        // The returned card replaces the entry at selectedIndex in the cached
                        // overview, which is then saved back; updateCardData below runs even when
                        // returnValue is null.
                        val overviewModel = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)
                        if (overviewModel != null) {
                            val list = overviewModel.cards
                            selectedIndex.value?.let { index ->
                                list[index] = returnValue
                            }
                            overviewModel.cards = list
                            CoreUtils.cache().save(
                                "CACHE_OVERVIEW",
                                overviewModel
                            )
                        }
                    }
                    updateCardData()
                }
            }).execute()
        }
    }

    /**
     * Reloads movements only when the card has a number, but posts loadOperations for any selected
     * card.
     */
    fun updateCardData() {
        selectedCard.value?.let { card ->
            card.numeroTarjeta?.let { number ->
                loadLatestMovements(number, null, card.isMultibolsillo())

            }
            loadOperations.postValue(Event(card))
        }
    }

    fun updateCardMovements() {
        selectedCard.value?.let { card ->
            card.numeroTarjeta?.let { number ->
                CoreIntegrator.getCacheProvider().remove(number)
                loadLatestMovements(number, null, card.isMultibolsillo())

                if(card.isMultibolsillo()) {
                    updateCardPockets(card)
                }
            }
        }
    }

    /**
     * i must be a valid index into cards; nothing happens while cards holds no list. The steps
     * are: select the card, request its image, load its movements, then emit loadOperations with
     * value, which requires the main thread.
     */
    fun updateSelectedCard(i: Int) {
        cards.value?.let {
            selectedCard.value = it[i]

            requestCardImages()

            selectedCard.value?.let { cardModel ->
                cardModel.numeroTarjeta?.let { number ->
                    loadLatestMovements(number, null, selectedCard.value?.isMultibolsillo() ?: false)
                }
            }

            loadOperations.value = Event(it[i])
        }
    }

    private fun requestCardImages() {
        val card = selectedCard.value
        if (card != null) {
            // Image errors are ignored, so cardImage keeps its previous value.
            imageHelper?.searchCardImage(card, Response.Listener<CardRepresentationVO> { response ->
                cardImage.postValue(response)
            }, Response.ErrorListener { })
        }
    }

    private fun updateCardPockets(card: CardModel) {
        val request = ParametrosBusqueda().apply { producto = card.numeroTarjeta }
        val action: ResultWithObjectModelActionListener = object : ResultWithObjectModelActionListener {
            // Pockets are keyed by bolsilloId, so with duplicate ids the last one wins: ids 3, 3
            // and 5 give two entries. putAll merges these into the card's existing pockets and
            // keeps entries under other ids. The cache, by contrast, gets only the new map.
            override fun onSuccessProcessData(returnValue: Any) {
                val modelResult = returnValue as ConsultaBolsillosVO
                val bolsillosToAdd = HashMap<Int, BolsilloVO>()
                modelResult.bolsillos?.forEach { bolsilloVO ->
                    bolsillosToAdd[bolsilloVO.bolsilloId] = bolsilloVO
                }
                card.bolsillos.putAll(bolsillosToAdd)

                updateCachePockets(bolsillosToAdd)
            }

            override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones) {
                // On failure the card's pockets are emptied in memory and in the cached overview.
                card.bolsillos.clear()
                updateCachePockets(null)
            }
        }
        ConsultaBolsillosModelAction(request, action).execute()
    }

    /**
     * A null map clears the pockets of the cached card at selectedIndex, and a non-null map
     * replaces them. The overview is saved even when selectedIndex is null, in which case nothing
     * in it changed.
     */
    fun updateCachePockets(pockets : HashMap<Int, BolsilloVO>?) {
        val overviewModel = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)
        if (overviewModel != null) {
            val list = overviewModel.cards
            selectedIndex.value?.let { index ->
                if(pockets != null) {
                    list[index].bolsillos = pockets
                }else {
                    list[index].bolsillos.clear()
                }
            }
            CoreUtils.cache().save(
                "CACHE_OVERVIEW",
                overviewModel
            )
        }
    }
}
