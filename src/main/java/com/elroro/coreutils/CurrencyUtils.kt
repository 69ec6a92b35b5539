package com.elroro.coreutils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale

/**
 * Amounts come in cents with the host's currency code (EUR); they are shown in the app's number
 * locale (ConfigurationProvider.localeFormat).
 */
object CurrencyUtils {

    private fun locale(): Locale = CoreUtils.configuration().localeFormat

    private fun units(cents: Long): BigDecimal = BigDecimal.valueOf(cents, 2)

    /** 1234 EUR gives "12,34 €"; an unknown or null currency gives the number alone. */
    @JvmStatic
    fun formatCurrency(cents: Long?, moneda: String?): String {
        val currency = try {
            moneda?.let { Currency.getInstance(it) }
        } catch (e: IllegalArgumentException) {
            null
        }
        val format = if (currency != null) {
            NumberFormat.getCurrencyInstance(locale()).apply { this.currency = currency }
        } else {
            NumberFormat.getNumberInstance(locale())
        }
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        return format.format(units(cents ?: 0L))
    }

    /** The amount without grouping, with the locale's decimal separator: 123456 gives "1234,56". */
    @JvmStatic
    fun getDecimalString(cents: Long?): String =
        DecimalFormat("0.00", DecimalFormatSymbols.getInstance(locale())).format(units(cents ?: 0L))

    /** The amount with a comma as decimal separator: 123456 gives "1234,56". */
    @JvmStatic
    fun getCommaSeparatedDecimalString(cents: Long?): String =
        DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale("es", "ES"))).format(units(cents ?: 0L))

    /**
     * "12,34" in the given locale gives 1234; grouped as the bank writes amounts, "1.200,00" gives 120000 (in a
     * locale with a decimal comma "." groups, whatever the locale's own grouping); text that is not a number gives null.
     */
    @JvmStatic
    fun parseCentsFromString(value: String?, locale: Locale): Long? {
        if (value.isNullOrBlank()) return null
        val format = DecimalFormat.getInstance(locale) as DecimalFormat
        format.decimalFormatSymbols = format.decimalFormatSymbols.apply { if (decimalSeparator == ',') groupingSeparator = '.' }
        format.isParseBigDecimal = true
        return try {
            (format.parse(value.trim()) as BigDecimal).movePointRight(2).toLong()
        } catch (e: ParseException) {
            null
        }
    }

    /** A number with two decimals in the locale. */
    @JvmStatic
    fun formatNumbers(number: Float?): String =
        NumberFormat.getNumberInstance(locale()).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(number ?: 0f)

    /** Keeps an amount and its symbol on one line. */
    @JvmStatic
    fun balanceFormat(amount: String): String = amount.replace(' ', '\u00A0')

    @JvmStatic
    fun setCurrency(textView: TextView, cents: Long?, moneda: String?) {
        textView.text = formatCurrency(cents, moneda)
    }

    /** The amount with its decimals smaller. */
    @JvmStatic
    fun setSizedCurrency(textView: TextView, cents: Long?, moneda: String?) {
        val text = formatCurrency(cents, moneda)
        val separator = DecimalFormatSymbols.getInstance(locale()).decimalSeparator
        val index = text.lastIndexOf(separator)
        val spannable = SpannableString(text)
        if (index >= 0) {
            spannable.setSpan(RelativeSizeSpan(0.6f), index, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
    }

    /** A value in hundredths followed by a symbol: 350 and "%" give "3,50 %". */
    @JvmStatic
    fun setSymbolCurrency(textView: TextView, cents: Long?, symbol: String?) {
        textView.text = "${formatCurrency(cents, null)} ${symbol ?: ""}".trim()
    }
}
