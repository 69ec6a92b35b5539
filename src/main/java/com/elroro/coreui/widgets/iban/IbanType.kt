package com.elroro.coreui.widgets.iban

import androidx.annotation.StringRes
import com.elroro.R

/** What an IbanEditText accepts (attribute validator_type: its id) and the hint it shows. */
sealed class IbanType(val id: Int, @StringRes val hintRes: Int) {
    object AccountNumber : IbanType(0, R.string.iban_hint_account_number)
    object IbanNumber : IbanType(1, R.string.iban_hint_iban)
    object All : IbanType(2, R.string.iban_hint_all)
}
