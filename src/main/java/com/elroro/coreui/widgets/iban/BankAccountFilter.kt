/*
 * Restricts what can be typed into an IBAN or account field: each edit is applied to a copy of the
 * current text, the result is checked against the rules for the configured IbanType, and the
 * inserted characters are then kept, cleaned or dropped. IBAN input must fit the length for its
 * leading country code and keep digits out of the first two positions. Account input must format
 * to fewer than 24 characters made only of digits and hyphens.
 */
package com.elroro.coreui.widgets.iban

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Filter for allowing only account IBAN related characters and formatting them
 */
class BankAccountFilter(val type: IbanType) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // An empty return drops the insertion; a deletion also arrives with an empty source, so
        // returning empty lets the deletion through.
        if (source.isNullOrEmpty() || !source.first().isLetterOrDigit()) {
            return ""
        }

        // Builds the text as it would look after the edit, so the checks see the whole value
        // rather than only the typed characters.
        val sb = SpannableStringBuilder(dest)
        sb.replace(dstart, dend, source, start, end)
        val accountNumber = sb.toString().uppercase()

        return when (type) {
            is IbanType.IbanNumber -> getIbanOrEmptyFormatted(accountNumber, source)
            is IbanType.AccountNumber -> getAccountNumberAsIbanOrEmpty(accountNumber, source)
            else -> source
        }
    }


    private fun seemsToBeValidCCC(accountNumber: String): Boolean {
        try {
            val accountFormatted: String = IbanUtils.formatAccountAsIban(accountNumber)

            return if (accountFormatted.length < 24) {
                if (accountFormatted.isNotEmpty() && accountFormatted.none { it != '-' && !it.isDigit() }) {
                    true
                } else false
            } else false
        } catch (e: Exception) {
            return false
        }
    }

    private fun seemsToBeValidIban(iban: String): Boolean {
        val cleanedIban = iban.replace(" ".toRegex(), "")
        // With a single character the country is unknown, so 29 is used as the cap.
        val maxIbanLen = if (cleanedIban.length > 1) {
            val twoFirstIbanCases = cleanedIban.substring(0, 2)
            IbanCountryCodes.getLengthForCountryCode(twoFirstIbanCases)
        } else 29

        if (cleanedIban.length <= maxIbanLen) {
            val lastIbanDigit = cleanedIban.withIndex()
                    .findLast { it.value.isDigit() }
                    ?.index ?: -1

            // A digit in one of the two country code positions makes it invalid
            return lastIbanDigit < 0 || 1 < lastIbanDigit
        }
        return false
    }

    private fun getAccountNumberAsIbanOrEmpty(accountNumber: String, source: CharSequence): String {
        return if (seemsToBeValidCCC(accountNumber)) {
            source.replace("[^\\-\\d]".toRegex(), "")
        } else {
            ""
        }
    }

    private fun getIbanOrEmptyFormatted(iban: String, source: CharSequence): String {
        return if (seemsToBeValidIban(iban)) {
            source.toString().uppercase()
        } else {
            ""
        }
    }
}
