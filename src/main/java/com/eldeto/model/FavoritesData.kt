/*
 * Holds a titled list of favourites for an account or a card. For an account, a non-null
 * accountNumber is replaced during construction by its IbanUtils.formatHTMLAccount form.
 */
package com.eldeto.model

import com.elroro.coreui.widgets.iban.IbanUtils

class FavoritesData(
    val alias: String,
    var accountNumber: String? = "",
    val type: Type,
    val favoritesList: List<FavouriteModel>
) {
    init {
        if (type is Type.Account && accountNumber != null) {
            this.accountNumber = IbanUtils.formatHTMLAccount(accountNumber).toString()
        }
    }

    sealed class Type {
        object Account : Type()
        object Card : Type()
    }
}
