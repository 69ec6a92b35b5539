package com.elroro.coreui.widgets.iban

/** What an IbanEditText accepts (attribute validator_type: its id). */
sealed class IbanType(val id: Int) {
    object AccountNumber : IbanType(0)
    object IbanNumber : IbanType(1)
    object All : IbanType(2)
}
