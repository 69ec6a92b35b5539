/*
 * Turns the login identification data into the overview model shown after sign-in.
 * transformToOverviewModel copies the scalar fields, then calls one builder per product kind. Each
 * builder walks a list of raw maps, turns every map into a Hashtable with convertHashtable, and
 * lets the target model parse it through fromHashtable or its constructor. Favourites are built
 * after accounts and cards so that both can be flagged against them.
 */
package com.braroto.features.overview.mapper

import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.models.OverviewModel
import com.braroto.features.overview.models.ParamsModel
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.quataro.models.AccountModel
import com.elroro.vo.CarteraValoresVO
import com.elroro.vo.CuentaVO
import com.eldeto.model.FavouriteModel
import com.obberen.domain.common.models.LoanCreditModel

import java.text.SimpleDateFormat
import java.util.Hashtable
import java.util.Locale
import java.util.Vector

fun IdentificationParticular.transformToOverviewModel(): OverviewModel {
    return OverviewModel().apply {
        clientName = this@transformToOverviewModel.clientName
        // lastAccessDate is read as seconds since the epoch and multiplied by 1000 to give
        // milliseconds; for 90061 seconds the formatters get 90061000 ms. The default locale picks
        // the month names and the default time zone picks the hour shown.
        lastAccessDate = SimpleDateFormat("d MMMM", Locale.getDefault()).format(this@transformToOverviewModel.lastAccessDate.toLong() * 1000)
        lastAccessTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this@transformToOverviewModel.lastAccessDate.toLong() * 1000)
        lastAccessYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(this@transformToOverviewModel.lastAccessDate.toLong() * 1000)
        lastAccessDateLong = this@transformToOverviewModel.lastAccessDate.toLong() * 1000
        pinToken = this@transformToOverviewModel.pinToken
        // Only the exact string "S" counts as having a manager; any other value, lowercase
        // included, gives false.
        tieneGestor = this@transformToOverviewModel.hasManager == "S"
        urlCampanaInterna = this@transformToOverviewModel.urlInternalCampaign
        readMode = this@transformToOverviewModel.readMode
        forceChangePin = this@transformToOverviewModel.forcePinChange
        params = this@transformToOverviewModel.transformToParamsModel()
        // accountsMap feeds both accounts and cuentasVO, so the two lists have the same length and
        // order, one entry per raw account map.
        accounts = this@transformToOverviewModel.transformToAccountModelList()
        cuentasVO = this@transformToOverviewModel.transformToCuentaVO()
        loans = this@transformToOverviewModel.transformToLoanCreditModelList()
        carterasValores = this@transformToOverviewModel.transformToCarteraValoresVOList()
        // toMutableMap gives the overview model its own copy, so later changes to it leave the
        // identification map untouched.
        advertisingParameters = this@transformToOverviewModel.transformToAdvertisingParameters().toMutableMap()
        cards = this@transformToOverviewModel.transformToCardModelList()
        // favorites has to be assigned before the flag loops below, which read it, and after
        // accounts and cards, which those loops update.
        favorites = this@transformToOverviewModel.transformToFavouriteModelList()
        // As fromHashtable does: a product shows its favourites' icon when a shown favourite names it.
        accounts.forEach { a -> a.hasFavourites = favorites.any { a.notif_hash_id == it.notifHasId && it.mustBeShown } }
        cards.forEach { c -> c.hasFavourites = favorites.any { c.notif_hash_id == it.notifHasId && it.mustBeShown } }
    }
}

fun IdentificationParticular.transformToCardModelList(): ArrayList<CardModel> {
    val transactionList: MutableList<CardModel> = ArrayList()
    // Each raw map becomes one card, in source order; an empty cardsMap gives an empty list. The
    // other list builders below follow the same pattern.
    cardsMap.map { transactionList.add(transformToCardModel(it)) }
    return ArrayList(transactionList)
}

fun transformToCardModel(it: Map<*, *>): CardModel {
    val card = CardModel()
    card.fromHashtable(convertHashtable(it))
    return card
}

fun IdentificationParticular.transformToAccountModelList(): ArrayList<AccountModel> {
    val transactionList: MutableList<AccountModel> = ArrayList()
    accountsMap.map { transactionList.add(transformToAccountModel(it)) }
    return ArrayList(transactionList)
}

fun transformToAccountModel(it: Map<*, *>): AccountModel {
    val account = AccountModel()
    account.fromHashtable(convertHashtable(it))
    return account
}

fun IdentificationParticular.transformToFavouriteModelList(): ArrayList<FavouriteModel> {
    val transactionList: MutableList<FavouriteModel> = ArrayList()
    favoritesMap.map { transactionList.add(transformToFavoriteModel(it)) }
    return ArrayList(transactionList)
}

fun transformToFavoriteModel(it: Map<*, *>): FavouriteModel {
    val favorite = FavouriteModel()
    favorite.fromHashtable(convertHashtable(it))
    return favorite
}

fun IdentificationParticular.transformToLoanCreditModelList(): ArrayList<LoanCreditModel> {
    val transactionList: MutableList<LoanCreditModel> = ArrayList()
    loansMap.map { transactionList.add(transformToLoanCreditModel(it)) }
    return ArrayList(transactionList)
}

fun transformToLoanCreditModel(it: Map<*, *>): LoanCreditModel {
    val loanCredit = LoanCreditModel()
    loanCredit.fromHashtable(convertHashtable(it))
    return loanCredit
}

fun IdentificationParticular.transformToCuentaVO(): ArrayList<CuentaVO> {
    val transactionList: MutableList<CuentaVO> = ArrayList()
    // Builds the CuentaVO view of the same raw account maps used for AccountModel, passing the
    // converted table to the constructor instead of to fromHashtable.
    accountsMap.map { transactionList.add(CuentaVO(convertHashtable(it))) }
    return ArrayList(transactionList)
}

fun IdentificationParticular.transformToCarteraValoresVOList(): ArrayList<CarteraValoresVO> {
    val transactionList: MutableList<CarteraValoresVO> = ArrayList()
    investmentsMap.map { transactionList.add(CarteraValoresVO(convertHashtable(it))) }
    return ArrayList(transactionList)
}

fun IdentificationParticular.transformToAdvertisingParameters(): Map<String, String> {
    return advertisingMap
}

fun IdentificationParticular.transformToParamsModel(): ParamsModel {
    val loanCredit = ParamsModel()
    loanCredit.fromHashtable(convertHashtable(params))
    return loanCredit
}

/**
 * Rebuilds a Kotlin map as the Hashtable and Vector structures that the fromHashtable parsers and
 * value-object constructors read. For example, {"a": {"b": [1, 2]}} becomes a Hashtable whose "a"
 * entry is another Hashtable holding "b" as a Vector of 1 and 2.
 */
fun convertHashtable(map: Map<*, *>): Hashtable<*, *> {
    val hashtable = Hashtable<Any?, Any?>()

    for ((key, value) in map) {
        // Only Map and ArrayList instances are converted; other List types are stored as they are,
        // and maps inside a list go into the Vector without becoming Hashtables.
        when (value) {
            is Map<*, *> -> {
                // Conversión recursiva para mapas anidados
                hashtable[key] = convertHashtable(value)
            }
            is ArrayList<*> -> {
                // Conversión explícita de ArrayList<Any?> a Vector<Any?>
                hashtable[key] = Vector<Any?>(value.map { it })
            }
            else -> {
                // Hashtable accepts no null keys or values, so an entry with a null key or value
                // makes this put, or the ones above, throw NullPointerException.
                hashtable[key] = value
            }
        }
    }

    return hashtable
}
