/*
 * Supplies data-binding adapters that turn loan fields into TextView text: type labels, formatted
 * dates and an amount-and-period line. Each adapter blanks the view on null or empty input and
 * otherwise passes the value through the shared helpers. Raw dates are parsed by parseLoanDate
 * with the loans provider's parse pattern. They are then formatted with either the provider's
 * display pattern (full date) or a pattern from string resources (day, month, weekday), always in
 * the configured format locale. Type labels map the two known LoanType values to localized strings
 * and leave any other value as it is.
 */
package com.obberen.presentation.adapters

import android.content.Context
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.extensions.fromHtml
import com.obberen.R
import com.obberen.domain.common.models.LoanCreditModel
import com.obberen.domain.common.models.LoanDetailModel
import com.obberen.domain.common.models.LoanType
import com.obberen.provider.LoansIntegrator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmStatic

object LoansBindingAdapters {

    @BindingAdapter("fullName")
    @JvmStatic
    fun setFullName(tv: TextView, model: LoanCreditModel?) {
        if (model == null) {
            tv.text = ""
            return
        }

        // Only a null or empty type blanks the view. Recognised types get localized labels, and any other
        // value is shown verbatim. The guarantee follows after a space.
        if (model.type.isNullOrEmpty()) {
            tv.text = ""
        } else {
            val typeStr = when (model.type) {
                LoanType.TypeLoan.value -> tv.context.resources?.getString(R.string.tipo_prestamo)
                LoanType.TypeCredit.value -> tv.context.resources?.getString(R.string.tipo_credito)
                else -> model.type?.let {
                    getTypeName(tv.context, it)
                }
            }
            tv.text = "$typeStr ${model.guarantee}"
        }
    }

    @BindingAdapter("typeName")
    @JvmStatic
    fun setTypeName(tv: TextView, type: String?) {
        if (type.isNullOrEmpty()) {
            tv.text = ""
        } else {
            // This is the same mapping as setFullName, without the guarantee suffix.
            val typeStr = when (type) {
                LoanType.TypeLoan.value -> tv.context.resources?.getString(R.string.tipo_prestamo)
                LoanType.TypeCredit.value -> tv.context.resources?.getString(R.string.tipo_credito)
                else -> getTypeName(tv.context, type)
            }
            tv.text = typeStr
        }
    }

    @BindingAdapter("loanDateText")
    @JvmStatic
    fun setLoanDateText(tv: TextView, rawDate: String?) {
        if (rawDate.isNullOrEmpty()) {
            tv.text = ""
        } else {
            // The raw value is parsed with the provider's input pattern and re-formatted with its
            // display pattern. A string that does not match the input pattern makes parse throw
            // ParseException.
            tv.text = formatLoanDate(parseLoanDate(rawDate))
        }
    }

    @BindingAdapter("loanAmountTime")
    @JvmStatic
    fun setLoanAmountTime(tv: TextView, loanModel: LoanDetailModel?) {
        if (loanModel == null) {
            tv.text = ""
        } else {
            // The resource string is a format template that takes the formatted currency amount
            // first and the loan period second. fromHtml then renders any markup the template
            // holds.
            val text = tv.context.getString(R.string.loans_amount_time).format(
                    CurrencyUtils.formatCurrency(loanModel.amountDisposedCents, loanModel.currencyHost),
                    loanModel.loanPeriod)
            tv.text = text.fromHtml()
        }
    }

    /**
     * The three liquidacion adapters split one raw date into separate day, month and weekday
     * labels, each upper-cased.
     */
    @BindingAdapter("liquidacionDay")
    @JvmStatic
    fun setLiquidacionDay(tv: TextView, rawDate: String?) {
        if (rawDate.isNullOrEmpty()) {
            tv.text = ""
        } else {
            tv.text = formatDay(tv.context, parseLoanDate(rawDate))
        }
    }

    @BindingAdapter("liquidacionMes")
    @JvmStatic
    fun setLiquidacionMes(tv: TextView, rawDate: String?) {
        if (rawDate.isNullOrEmpty()) {
            tv.text = ""
        } else {
            tv.text = formatMonth(tv.context, parseLoanDate(rawDate))
        }
    }

    @BindingAdapter("liquidacionWeekday")
    @JvmStatic
    fun setLiquidacionWeekday(tv: TextView, rawDate: String?) {
        if (rawDate.isNullOrEmpty()) {
            tv.text = ""
        } else {
            tv.text = formatWeekday(tv.context, parseLoanDate(rawDate))
        }
    }

    /*
    * Helpers
    * */
    @JvmStatic
    fun formatLoanDate(cal: Calendar): String =
            SimpleDateFormat(LoansIntegrator.getLoansProvider().getLoansCreditsDateFormat(),
                    CoreUtils.configuration().localeFormat)
                    .format(cal.time)

    /**
     * The pattern comes from string resources, so it can differ per app locale. Upper-casing uses
     * the device default locale, which may not be the format locale.
     */
    @JvmStatic
    fun formatDay(context: Context, cal: Calendar): String {
        val fmt = context.resources.getString(R.string.format_date_day)
        return SimpleDateFormat(fmt, CoreUtils.configuration().localeFormat)
                .format(cal.time)
                .uppercase(Locale.getDefault())
    }

    /**
     * Same steps as formatDay, with the month pattern resource.
     */
    @JvmStatic
    fun formatMonth(context: Context, cal: Calendar): String {
        val fmt = context.resources.getString(R.string.format_date_month)
        return SimpleDateFormat(fmt, CoreUtils.configuration().localeFormat)
                .format(cal.time)
                .uppercase(Locale.getDefault())
    }

    /**
     * Same steps as formatDay, with the weekday pattern resource.
     */
    @JvmStatic
    fun formatWeekday(context: Context, cal: Calendar): String {
        val fmt = context.resources.getString(R.string.format_date_weekday)
        return SimpleDateFormat(fmt, CoreUtils.configuration().localeFormat)
                .format(cal.time)
                .uppercase(Locale.getDefault())
    }

    /**
     * Builds a fresh SimpleDateFormat on each call, so no formatter instance is shared between
     * callers.
     */
    @JvmStatic
    fun parseLoanDate(rawDate: String): Calendar {
        val dateFormat = SimpleDateFormat(LoansIntegrator
                .getLoansProvider().getCommonDateParseFormat(),
                CoreUtils.configuration().localeFormat)
        // Calendar.getInstance() starts at the current time in the default zone, and only its time
        // is then replaced by the parsed instant.
        return Calendar.getInstance().apply { this.time = dateFormat.parse(rawDate) }
    }

    /**
     * Known types map to localized labels, while null or unknown types come back unchanged.
     */
    @JvmStatic
    fun getTypeName(context: Context, type: String?): String? =
            when (type) {
                LoanType.TypeLoan.value -> context.resources?.getString(R.string.tipo_prestamo)
                LoanType.TypeCredit.value -> context.resources?.getString(R.string.tipo_credito)
                else -> type
            }
}
