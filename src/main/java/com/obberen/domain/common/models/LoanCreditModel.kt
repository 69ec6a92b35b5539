/*
 * Holds a loan or credit summary and fills itself from a Hashtable whose keys are the constants in
 * its companion object. Fields start as empty strings or null and keep those defaults for any key
 * missing from the table.
 */
package com.obberen.domain.common.models

import com.elroro.coreui.base.BaseModel

import java.io.Serializable
import java.util.Hashtable

data class LoanCreditModel(
    var loanNumber: String? = "",
    var notifHashId: String? = null,
    var currency: String? = "",
    var currencyHost: String? = "",
    var type: String? = "",
    var guarantee: String? = null,
    var balance: String? = null,
    var balanceCents: Long? = null
) : Serializable, BaseModel {
    /**
     * Hashtable keys read by fromHashtable; each one maps to a single field.
     */
    companion object {
        const val LOAN_NUMBER = "NUMEROPRESTAMO"
        const val NOTIF_HASH_ID = "NOTIF_HASH_ID"
        const val CURRENCY = "MONEDA"
        const val CURRENCY_HOST = "MONEDA_HOST"
        const val TYPE = "TIPO"
        const val GUARANTEE = "GARANTIA"
        const val BALANCE = "SALDO"
        const val BALANCE_CENTS = "SALDO_CENTIMOS"
    }

    /**
     * Overwrites only the fields whose key is present; a present value that is not a String throws
     * ClassCastException.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(LOAN_NUMBER)) {
            loanNumber = ht[LOAN_NUMBER] as String
        }
        if (ht.containsKey(NOTIF_HASH_ID)) {
            notifHashId = ht[NOTIF_HASH_ID] as String?
        }
        if (ht.containsKey(CURRENCY)) {
            currency = ht[CURRENCY] as String
        }
        if (ht.containsKey(CURRENCY_HOST)) {
            currencyHost = ht[CURRENCY_HOST] as String
        }
        if (ht.containsKey(TYPE)) {
            type = ht[TYPE] as String
        }
        if (ht.containsKey(GUARANTEE)) {
            guarantee = ht[GUARANTEE] as String?
        }
        if (ht.containsKey(BALANCE)) {
            balance = ht[BALANCE] as String?
        }
        if (ht.containsKey(BALANCE_CENTS)) {
            // Cents arrive as text, so "1250" becomes 1250L; non-numeric text throws
            // NumberFormatException.
            val tempBalanceCents = ht[BALANCE_CENTS] as String?
            balanceCents = tempBalanceCents?.toLong()
        }
    }
}
