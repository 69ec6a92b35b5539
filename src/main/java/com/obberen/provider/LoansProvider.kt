package com.obberen.provider

/**
 * Supplies the date format strings used by loans code: a common parse format and a loans-credits
 * format.
 */
interface LoansProvider {

    fun getCommonDateParseFormat(): String
    fun getLoansCreditsDateFormat(): String

}
