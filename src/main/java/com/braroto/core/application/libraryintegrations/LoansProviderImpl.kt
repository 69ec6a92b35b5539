/*
 * Gives the loans library its date format patterns, read from app string resources through the
 * constructor's context on every call.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import com.braroto.R
import com.obberen.provider.LoansProvider

class LoansProviderImpl(val context: Context) : LoansProvider {
    override fun getLoansCreditsDateFormat(): String = context.getString(R.string.format_credits_loans)
    override fun getCommonDateParseFormat(): String = context.getString(R.string.format_date_common)

}
