/*
 * Fills one model from a response Hashtable. Each nested list becomes typed models, one per entry:
 * favourites, accounts (each also kept as a CuentaVO), cards, loans and CarteraValoresVO entries.
 * Scalar keys set the flags, PIN token, client name, campaign URL and advertising map, and
 * PARAMETROS fills params in place. The last-access value becomes a millisecond timestamp and
 * three formatted strings. Favourites are parsed first because the account and card flags are
 * computed from them.
 */
package com.braroto.features.overview.models

import com.braroto.features.cards.models.CardModel
import com.quataro.models.AccountModel
import com.elroro.coreui.base.BaseModel
import com.elroro.vo.CarteraValoresVO
import com.elroro.vo.CuentaVO
import com.eldeto.model.FavouriteModel
import com.obberen.domain.common.models.LoanCreditModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale
import java.util.Vector

class OverviewModel : BaseModel {

    companion object {
        const val FAVORITES = "FAVORITOS"
        const val ADVERTISING_URL = "URL_PUBLICIDAD"
        const val ADVERTISING_JAVASCRIPT_ENABLED = "JAVASCRIPT_ENABLED"
        const val CUENTAS = "CUENTAS"
        const val TARJETAS = "TARJETAS"
        const val PRESTAMOS = "PRESTAMOS"
        const val VALORES = "VALORES"
        const val PARAMETROS = "PARAMETROS"
        const val CAMBIO_PIN_OBLIGATORIO = "CAMBIO_PIN_OBLIGATORIO"
        const val TIENE_GESTOR = "TIENE_GESTOR"
        const val READ_MODE = "READ_ONLY_MODE"
        const val PIN_TOKEN = "PIN_TOKEN"
        const val URL_CAMPANA_INTERNA = "URL_CAMPANA_INTERNA"
        const val PUBLICIDAD = "PUBLICIDAD"
        const val NOMBRE_CLIENTE = "NOMBRE_CLIENTE"
        const val FECHA_ULTIMO_ACCESO = "FECHA_ULTIMO_ACCESO"
    }

    /**
     * Filled in the same loop as cuentasVO from the same entry, so index i in both lists refers to
     * the same account.
     */
    var accounts: ArrayList<AccountModel> = ArrayList()
    var cuentasVO: ArrayList<CuentaVO> = ArrayList()
    var cards: ArrayList<CardModel> = ArrayList()
    var loans: ArrayList<LoanCreditModel> = ArrayList()
    var carterasValores: ArrayList<CarteraValoresVO> = ArrayList()
    var favorites: ArrayList<FavouriteModel> = ArrayList()
    var params: ParamsModel = ParamsModel()
    var forceChangePin: Boolean = false
    var tieneGestor: Boolean = false
    var readMode: Boolean = false
    var pinToken: String? = null
    /**
     * These four strings start empty, not null, and keep that value when their keys are absent.
     */
    var clientName: String? = ""
    var lastAccessDate: String? = ""
    var lastAccessYear: String? = ""
    var lastAccessTime: String? = ""
    /**
     * Stays null unless the response has a PUBLICIDAD entry.
     */
    var advertisingParameters: MutableMap<String, String>? = null
    var lastAccessDateLong: Long? = null
    var urlCampanaInterna: String? = null

    /**
     * Appends to the lists without clearing them, so a second call adds entries again. A missing
     * key leaves its field at its current value.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        // Must run before the account and card loops, which read favorites. Otherwise every
        // hasFavourites flag would be false.
        if (ht.containsKey(FAVORITES)) {
            val faList: Vector<Hashtable<*, *>> = ht[FAVORITES] as Vector<Hashtable<*, *>>
            for (fa: Hashtable<*, *> in faList) {
                val faModel = FavouriteModel()
                faModel.fromHashtable(fa)
                favorites.add(faModel)
            }
        }
        if (ht.containsKey(CUENTAS)) {
            val accountList: Vector<Hashtable<*, *>> = ht[CUENTAS] as Vector<Hashtable<*, *>>
            for (account: Hashtable<*, *> in accountList) {
                val accmodel = AccountModel()
                accmodel.fromHashtable(account)
                // True only when some favourite has the same notification hash id and mustBeShown
                // set. A matching favourite that is not shown does not count.
                accmodel.hasFavourites = favorites.any { fac ->
                    accmodel.notif_hash_id == fac.notifHasId && fac.mustBeShown
                }
                accounts.add(accmodel)
                val accvo = CuentaVO(account)
                cuentasVO.add(accvo)
            }
        }
        if (ht.containsKey(TARJETAS)) {
            val cardsList: Vector<Hashtable<*, *>> = ht[TARJETAS] as Vector<Hashtable<*, *>>

            for (card: Hashtable<*, *> in cardsList) {
                val cardModel = CardModel()
                cardModel.fromHashtable(card)
                cardModel.hasFavourites = favorites.any { cardFavorite ->
                    cardModel.notif_hash_id == cardFavorite.notifHasId && cardFavorite.mustBeShown
                }
                cards.add(cardModel)
            }
        }

        if (ht.containsKey(PRESTAMOS)) {
            val loansList: Vector<Hashtable<*, *>> = ht[PRESTAMOS] as Vector<Hashtable<*, *>>

            for (loan: Hashtable<*, *> in loansList) {
                val loanModel = LoanCreditModel()
                loanModel.fromHashtable(loan)
                loans.add(loanModel)
            }
        }

        if (ht.containsKey(VALORES)) {
            val valoresList = ht[VALORES] as Vector<Hashtable<*, *>>
            for (v in valoresList) {
                val valorVO = CarteraValoresVO(v)
                carterasValores.add(valorVO)
            }
        }
        if (ht.containsKey(PUBLICIDAD)) {
            val publi = ht[PUBLICIDAD] as MutableMap<String,String>
            // A fresh map replaces any earlier one, and the entries are copied into it one by one.
            advertisingParameters = HashMap()

            publi.forEach { map ->
                advertisingParameters?.put(map.key, map.value)
            }
        }
        if (ht.containsKey(URL_CAMPANA_INTERNA)) {
            urlCampanaInterna = ht[URL_CAMPANA_INTERNA] as String?
        }
        if (ht.containsKey(PARAMETROS) ){
            params.fromHashtable(ht[PARAMETROS] as Hashtable<*,*>)
        }
        if (ht.containsKey(NOMBRE_CLIENTE)) {
            clientName = ht[NOMBRE_CLIENTE] as String
        }
        if (ht.containsKey(FECHA_ULTIMO_ACCESO)) {
            // Seconds since epoch, converted to milliseconds
            val dateLong: String = ht[FECHA_ULTIMO_ACCESO] as String
            // The value is in seconds, so "1500" gives 1500000. A non-numeric string makes toLong
            // throw NumberFormatException, and the keys after this one are not read.
            lastAccessDateLong = dateLong.toLong().times(1000)
            // All three formats use the default locale and time zone, so the same timestamp can
            // give a different day or hour on another device. "d MMMM" yields the day number and
            // the full month name.
            val sdFecha = SimpleDateFormat("d MMMM", Locale.getDefault())
            val sdHour = SimpleDateFormat("HH:mm", Locale.getDefault())
            val sdYear = SimpleDateFormat("yyyy", Locale.getDefault())
            val lastAccessDateLocal = dateLong.toLong().times(1000).let {
                Date(it)
            }
            val lastAccessDateFecha = dateLong.toLong().times(1000).let {
                Date(it)
            }
            val lastAccessDateHour = dateLong.toLong().times(1000).let {
                Date(it)
            }
            lastAccessDate = sdFecha.format(lastAccessDateLocal)
            lastAccessTime = sdHour.format(lastAccessDateFecha)
            lastAccessYear = sdYear.format(lastAccessDateHour)
        }
        if (ht.containsKey(CAMBIO_PIN_OBLIGATORIO)) {
            // The raw value must be a Boolean; a string such as "S" would throw
            // ClassCastException.
            forceChangePin = ht[CAMBIO_PIN_OBLIGATORIO] as Boolean
        }
        if(ht.containsKey(PIN_TOKEN)) {
            pinToken = ht[PIN_TOKEN] as String
        }
        if (ht.containsKey(TIENE_GESTOR)) {
            // Only the exact string "S" gives true; any other string gives false.
            tieneGestor = ht[TIENE_GESTOR] as String == "S"
        }
        if (ht.containsKey(READ_MODE)) {
            readMode = ht[READ_MODE] as Boolean
        }
    }
}
