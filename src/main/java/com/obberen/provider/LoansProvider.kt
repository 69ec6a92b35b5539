package com.obberen.provider

interface LoansProvider {

    /**
     * Date pattern strings supplied by the implementer rather than fixed here.
     */
    val commonDateParseFormat: String
    val loansCreditsDateFormat: String

}
