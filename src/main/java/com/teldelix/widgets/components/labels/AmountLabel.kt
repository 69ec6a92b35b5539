/*
 * Shows a money amount with the part from the last separator onward in a smaller text size than
 * the part before it. formatText(Long?, String?) turns a cent count into a locale currency string
 * through formatCurrency, and formatText(String) then splits that string at the separator and sets
 * two AbsoluteSizeSpans on it. The separator, fraction digits and both size resources are read
 * only when formatText runs, so set them before formatting; changing them later does not restyle
 * text already shown.
 */
package com.teldelix.widgets.components.labels

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import com.teldelix.widgets.utils.getDimenInPixelSize
import com.teldelix.widgetsdemo.R
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class AmountLabel(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Starts as the default locale's decimal separator; OperationDetailView overrides it with ','.
     */
    private var _separator: Char = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
    private var _minimumFractionDigits = 2
    private var _maximumFractionDigits = 2
    /**
     * Both sizes hold dimension resource ids, not pixels; formatText resolves them through
     * context.getDimenInPixelSize.
     */
    private var _textSizeInteger: Int = R.dimen.text_size_56
    private var _textSizeDecimal: Int = R.dimen.text_size_24

    var textSizeInteger: Int
        get() = _textSizeInteger
        set(value) {
            _textSizeInteger = value
        }

    var textSizeDecimal: Int
        get() = _textSizeDecimal
        set(value) {
            _textSizeDecimal = value
        }

    var separator: Char
        get() = _separator
        set(value) {
            _separator = value
        }

    var minimumFractionDigits: Int
        get() = _minimumFractionDigits
        set(value) {
            _minimumFractionDigits = value
        }

    var maximumFractionDigits: Int
        get() = _maximumFractionDigits
        set(value) {
            _maximumFractionDigits = value
        }

    /**
     * Returns an empty string for null cents. Cents are divided by 100 as a Double, so 12345
     * becomes 123.45 before the locale currency format applies the fraction digit limits.
     */
    private fun formatCurrency(cents: Long?, currency: String?): String {
        if (cents == null) {
            return ""
        }
        val money: Double = cents.toDouble() / 100
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.minimumFractionDigits = minimumFractionDigits
        format.maximumFractionDigits = maximumFractionDigits

        return try {
            // Currency.getInstance throws for a null or unrecognised code, which sends control to
            // the catch; a null code ends in plain number formatting with no symbol.
            format.currency = Currency.getInstance(currency)
            format.format(money)
        } catch (e: Exception) {
            // Unknown currency code: format with the default currency and put the given code in place of its symbol
            if (currency != null) {
                val defaultCurrencySymbol = Currency.getInstance(Locale.getDefault()).symbol
                format.currency = Currency.getInstance(Locale.getDefault())
                format.format(money).replace(defaultCurrencySymbol, currency, true)
                    ?: NumberFormat.getInstance().format(money)
            } else NumberFormat.getInstance().format(money)
        }
    }

    // Everything from the last separator on gets the decimal size, the rest the integer size
    private fun setFontSizeAndText(value: Spannable, @FontRes fontSizeInteger: Int, @FontRes fontSizeDecimal: Int): Spannable {
        if (value.isNotEmpty()) {
            // With separator ',' and "1.234,56" the index is 5, so ",56" gets the decimal size and
            // "1.234" the integer size; with no separator, only the last character gets the
            // decimal size.
            val separatorIndex = if (value.lastIndexOf(separator) != -1) {
                value.lastIndexOf(separator)
            } else {
                value.length - 1
            }
            value.setSpan(AbsoluteSizeSpan(fontSizeDecimal), separatorIndex, value.length, 0)
            value.setSpan(AbsoluteSizeSpan(fontSizeInteger), 0, separatorIndex, 0)
        }
        return value
    }

    fun formatText(amount: Long?, currency: String?) {
        formatText(formatCurrency(amount, currency))
    }

    fun formatText(amount: String) {
        val formattedAmount = SpannableString.valueOf(amount)
        text = setFontSizeAndText(formattedAmount, context.getDimenInPixelSize(textSizeInteger), context.getDimenInPixelSize(textSizeDecimal))
    }

}
