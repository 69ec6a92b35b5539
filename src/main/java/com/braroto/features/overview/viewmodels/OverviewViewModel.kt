package com.braroto.features.overview.viewmodels

import android.net.Uri
import android.widget.CompoundButton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.UnreadNotificationWrapper
import com.braroto.core.application.wrappers.UserDataWrapper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.cards.CardNavigation
import com.braroto.features.cards.adapters.CardEventHandler
import com.braroto.features.cards.cardimages.CardImageHelper
import com.braroto.features.cards.modelactions.CardTurnOnOffModelAction
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardRepresentationVO
import com.braroto.features.overview.modelactions.OverviewModelAction
import com.braroto.features.overview.models.OverviewModel
import com.alnezo.provider.PermissionsProvider
import com.quataro.AccountNavigation
import com.quataro.AccountsListCompatibleVM
import com.quataro.adapters.AccountEventHandler
import com.quataro.models.AccountModel
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaPendientesLeerModelAction
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.coreutils.CoreUtils
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.eldeto.model.FavoritesData
import com.obrolio.modelactions.TempGestorModelAction
import com.obrolio.models.GestorModel
import com.obrolio.viewmodels.GestorCompatibleVM
import com.obberen.domain.common.models.LoanCreditModel
import com.obberen.presentation.LoanListCompatibleVM
import com.obberen.presentation.LoansCreditsNavigation
import com.obberen.presentation.adapters.LoanEventHandler

import java.util.Hashtable

class OverviewViewModel constructor(private val permissionsProvider: PermissionsProvider) :
    BaseViewModel(), LoanListCompatibleVM, GestorCompatibleVM, AccountsListCompatibleVM {

    override var gestorModel: MutableLiveData<GestorModel> = MutableLiveData()
    override var loans: MutableLiveData<ArrayList<LoanCreditModel>?> = MutableLiveData()
    override var accounts: MutableLiveData<ArrayList<AccountModel>?> = MutableLiveData()
    override var noAccountContact: MutableLiveData<Event<Boolean>> = MutableLiveData()
    override var noLoanContact: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var om: MutableLiveData<OverviewModel?> = MutableLiveData()
    var userData: MutableLiveData<UserDataWrapper?> = MutableLiveData()
    val cardNavigationEvent: MutableLiveData<Event<CardNavigation>> = MutableLiveData()
    var cardImages: MutableLiveData<Hashtable<String?, CardRepresentationVO>> =
        MutableLiveData()
    val runIntentEvent: MutableLiveData<Event<OperationModel>> = MutableLiveData()
    val userAvatar: MutableLiveData<Uri> = MutableLiveData()
    val onFavouriteItemClickEvent: MutableLiveData<Event<FavoritesData>> = MutableLiveData()
    val launchCampanaInternaEvent: MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * Live data with the new on/off state of a card once it has been toggled.
     */
    var toggleCardStateEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Live data to indicate to the client application which card has changed its state
     */
    var updatedCardIndex: MutableLiveData<Event<Int>> = MutableLiveData()

    /**
     * Live data to ask the client app to contact the end user about cards.
     */
    var noCardContact: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Live data to tell the client app that there has been an error while trying to enable/disable
     * a card.
     */
    var errorUpdatingCard: MutableLiveData<Event<Boolean>> = MutableLiveData()

    override val gestorNavigationEvent: MutableLiveData<Event<GestorModel>> = MutableLiveData()
    override val loanNavigationEvent: MutableLiveData<Event<LoansCreditsNavigation>> = MutableLiveData()
    override val accountNavigationEvent: MutableLiveData<Event<AccountNavigation>> =
        MutableLiveData()
    private val _navigationAction = MutableLiveData<Event<OverviewNavigation>>()
    var imageHelper: CardImageHelper? = null
    val unreadECorrespondence: MutableLiveData<Int> = MutableLiveData()

    private fun checkUnreadECorrespondence() {
        val unreadNotificationWrapper = GlobalCache.instance.get(
            "CACHE_UNREAD_MAIL_COUNTER",
            UnreadNotificationWrapper::class.java
        )
        val counter = unreadNotificationWrapper?.counter ?: -1
        if (counter != -1) {
            unreadECorrespondence.postValue(counter)
        } else {
            ECorrespondenciaPendientesLeerModelAction(object : ResultWithObjectModelActionListener {
                override fun onSuccessProcessData(o: Any?) {
                    if (o != null) {
                        GlobalCache.instance.save(
                            "CACHE_UNREAD_MAIL_COUNTER",
                            UnreadNotificationWrapper(o as Int)
                        )
                        unreadECorrespondence.postValue(o)
                    }
                    setLoading(false)
                }

                override fun onErrorProcessData(
                    pantalla: Hashtable<*, *>?,
                    actionShouldBeDone: ModelAction.Acciones?
                ) {
                    unreadECorrespondence.postValue(-1)
                    setLoading(false)
                }
            }).execute()
        }
    }

    init {
        userData.value = GlobalCache.instance.userData
        checkOverviewStatus()
    }

    fun checkOverviewStatus() {

        _navigationAction.value =

            if (permissionsProvider.isOnboardingCompleted.not() && permissionsProvider.areNotificationsEnabled().not()) {
                Event(OverviewNavigation.ShowNotifications)
            } else if (permissionsProvider.isOnboardingCompleted.not() && permissionsProvider.isFingerprintAvailable && permissionsProvider.isFingerprintConfigured.not()) {
                Event(OverviewNavigation.ShowFingerprint)
            } else if (permissionsProvider.shouldShowFingerprintDialog()) {
                Event(OverviewNavigation.ShowFingerprintReinforcement)
            } else {
                Event(OverviewNavigation.None)
            }
    }

    override fun navigateGestor() {
        gestorNavigationEvent.value = Event(gestorModel.value ?: GestorModel())
    }

    override fun contactAccounts() {
        noAccountContact.value = (Event(true))
    }

    fun contactCards() {
        noCardContact.value = Event(true)
    }

    override fun contactLoans() {
        noLoanContact.value = (Event(true))
    }

    override fun getAccountEventHandler(): AccountEventHandler =
        object : AccountEventHandler {

            override fun moreOperations(account: AccountModel) {
                om.value?.accounts?.let {
                    accountNavigationEvent.value =
                        Event(
                            AccountNavigation(
                                AccountNavigation.ACCOUNT_MORE_OPERATIONS,
                                it,
                                it.indexOf(account)
                            )
                        )
                }
            }

            override fun movements(account: AccountModel) {
                om.value?.accounts?.let {
                    accountNavigationEvent.value =
                        Event(
                            AccountNavigation(
                                AccountNavigation.ACCOUNT_MOVEMENTS,
                                it,
                                it.indexOf(account)
                            )
                        )
                }
            }

            override fun onFavouriteItemClick(account: AccountModel) {

                val favourites = GlobalCache.instance.get(
                    "CACHE_OVERVIEW",
                    OverviewModel::class.java
                )?.favorites?.filter { favourite ->
                    account.notif_hash_id == favourite.notifHasId
                }?.toList() ?: emptyList()

                onFavouriteItemClickEvent.value =
                    Event(
                        FavoritesData(
                            account.alias,
                            account.iban,
                            FavoritesData.Type.Account,
                            favourites
                        )
                    )
            }

            override fun runOperation(operation: OperationModel) {
                runIntentEvent.value = Event(operation)
            }
        }

    fun getCardEventHandler(): CardEventHandler =

        object : CardEventHandler {

            override fun cardActivation(card: CardModel) {
                AnalyticsUtil.registerEvent("AccItemTarjetaAccionActivar")
                om.value?.cards?.let {
                    cardNavigationEvent.value =
                        Event(
                            CardNavigation(
                                CardNavigation.CARD_ACTIVATION,
                                it,
                                it.indexOf(card)
                            )
                        )
                }
            }

            override fun moreOperations(card: CardModel) {
                om.value?.cards?.let {
                    cardNavigationEvent.value =
                        Event(
                            CardNavigation(
                                CardNavigation.CARD_MORE_OPERATIONS,
                                it,
                                it.indexOf(card)
                            )
                        )
                }
            }

            override fun movements(card: CardModel) {
                AnalyticsUtil.registerEvent("AccItemTarjetaDetalle")
                om.value?.cards?.let {
                    cardNavigationEvent.value =
                        Event(
                            CardNavigation(
                                CardNavigation.CARD_MOVEMENTS,
                                it,
                                it.indexOf(card)
                            )
                        )
                }
            }

            override fun onFavouriteItemClick(card: CardModel) {

                val favourites = GlobalCache.instance.get(
                    "CACHE_OVERVIEW",
                    OverviewModel::class.java
                )?.favorites?.filter { favourite ->
                    card.notif_hash_id == favourite.notifHasId
                }?.toList() ?: emptyList()

                onFavouriteItemClickEvent.value =

                    Event(
                        FavoritesData(
                            card.alias,
                            card.numeroTarjeta,
                            FavoritesData.Type.Card,
                            favourites
                        )
                    )
            }

            override fun runOperation(operation: OperationModel) {
                runIntentEvent.value = Event(operation)
            }

            override fun turnOnOff(button: CompoundButton, card: CardModel, turnOn: Boolean) {
                turnOnOffCard(button, card, turnOn)
            }
        }

    fun getCardRepresentation(cardNumber: String): CardRepresentationVO? =

        cardImages.value?.get(cardNumber)

    fun getGestor() {
        if (om.value?.tieneGestor == true) {
            TempGestorModelAction(
                CoreUtils.locale().locale.toString(),
                object : ErrorModelListener<GestorModel?> {

                    override fun onSuccessProcessData(gestorModel: GestorModel?) {
                        if (gestorModel != null) {
                            try {
                                this@OverviewViewModel.gestorModel.value = gestorModel
                            } catch (e: Exception) {
                                this@OverviewViewModel.gestorModel.postValue(gestorModel)
                            }
                        }
                    }

                    override fun onErrorProcessData(baseError: BaseError) {
                    }
                }
            ).execute()
        }
    }

    override fun getLoanEventHandler(): LoanEventHandler =

        object : LoanEventHandler {
            override fun loanSelected(loan: LoanCreditModel) {
                loans.value?.let {
                    loanNavigationEvent.value =
                        Event(
                            LoansCreditsNavigation(it, it.indexOf(loan))
                        )
                }
            }
        }

    fun getNavigationAction(): LiveData<Event<OverviewNavigation>> {
        return _navigationAction
    }

    fun getOverview() {
        setLoading(true)
        OverviewModelAction(
            object : ErrorModelListener<OverviewModel?> {
                override fun onErrorProcessData(baseError: BaseError) {
                    setLoading(false)
                    errorHandling(baseError)
                }

                override fun onSuccessProcessData(overviewModel: OverviewModel?) {
                    try {
                        om.value = overviewModel
                        loans.value = overviewModel?.loans
                        accounts.value = overviewModel?.accounts
                    } catch (e: Exception) {
                        om.postValue(overviewModel)
                        loans.postValue(overviewModel?.loans)
                        accounts.postValue(overviewModel?.accounts)
                    }

                    overviewModel?.urlCampanaInterna?.let { urlCampanaInterna ->
                        launchCampanaInternaEvent.postValue(Event(urlCampanaInterna))
                    }

                    // Get cards pictures. This function should be called from onSuccessProcessData
                    // because it depends on the value of om, which by this moment has the
                    // list of cards.
                    requestCardImages()
                    setLoading(false)
                    checkUnreadECorrespondence()
                }
            }
        ).execute()
    }

    fun requestCardImages() {
        om.value?.cards?.forEach {
            if (imageHelper != null) {
                imageHelper!!.searchCardImage(
                    it,
                    { cardRepresentation ->
                        // Stores the image by card number for getCardRepresentation
                        val images = cardImages.value ?: Hashtable<String?, CardRepresentationVO>()
                        images[it.numeroTarjeta] = cardRepresentation
                        cardImages.postValue(images)
                    },
                    { }
                )
            }
        }
    }

    /**
     * Function to enable/disable a card. Only reacts to presses on the button: it marks the card
     * as switching, notifies its index and runs [CardTurnOnOffModelAction]. The outcome is posted
     * to [toggleCardStateEvent] or [errorUpdatingCard].
     *
     * @param button  CompoundButton calling the click function
     * @param card    CardModel to turn on/off
     * @param turnOn   if true, the card is turned on
     */
    fun turnOnOffCard(
        button: CompoundButton, card: CardModel, turnOn: Boolean
    ) {
        if (button.isPressed) {
            val cardIndex = om.value?.cards?.indexOf(card) ?: return
            val cards = om.value?.cards
            cards!![cardIndex].isTurningOnOff = true
            updatedCardIndex.value = Event(cardIndex)
            CardTurnOnOffModelAction(card, turnOn, object : ErrorModelListener<CardModel?> {
                override fun onErrorProcessData(baseError: BaseError) {
                    cards[cardIndex].isTurningOnOff = false
                    updatedCardIndex.postValue(Event(cardIndex))
                    errorUpdatingCard.postValue(Event(cards[cardIndex].encendida))
                }

                override fun onSuccessProcessData(cardModel: CardModel?) {
                    if (cardModel != null) {
                        val currentCards = om.value?.cards
                        if (currentCards != null) {
                            currentCards[cardIndex] = cardModel
                            toggleCardStateEvent.postValue(Event(cards[cardIndex].encendida))
                        }
                    }
                    updatedCardIndex.postValue(Event(cardIndex))
                }
            }).execute()
        }
    }

    sealed class OverviewNavigation {
        object None : OverviewNavigation()
        object ShowOnboardingCompleted : OverviewNavigation()
        object ShowOnboardingPartiallyCompleted : OverviewNavigation()
        object ShowNotifications : OverviewNavigation()
        object ShowFingerprint : OverviewNavigation()
        object ShowFingerprintReinforcement : OverviewNavigation()
    }
}
