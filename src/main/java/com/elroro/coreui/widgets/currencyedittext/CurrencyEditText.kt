/*
 * Keeps an amount as cents in modelActionValue and changes the shown text with focus. While the
 * field is focused it shows rawValue, the plain number, and CurrencyFilter shapes each edit. When
 * focus leaves, the typed text is parsed into cents and replaced by formatted currency. The
 * top-level adapters bind modelActionValue both ways.
 */
package com.elroro.coreui.widgets.currencyedittext

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import com.elroro.CoreIntegrator
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText
import com.elroro.coreutils.CurrencyUtils

import java.text.DecimalFormatSymbols
import java.util.Currency
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

/**
 * Edit text that formats its content as currency.
 */
class CurrencyEditText(context: Context, attrs: AttributeSet) : ClearableEditText(context, attrs) {

    /**
     * Amount in cents that is exchanged with data binding; it changes only in initMav and when the
     * field loses focus.
     */
    var modelActionValue: Long? = null
    private val locale = CoreIntegrator.configProvider.localeFormat
    var rawValue = ""
    var currencySymbol = ""
    var addCurrencyCode = true
    private val decimals: Int = 2
    /**
     * Decimal separator of the configured locale; the key listener accepts it beside the digits,
     * and the filter turns '.' or '-' into it.
     */
    val separator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
    private val inputFilter = CurrencyFilter()

    init {
        initInput()
    }

    private fun formatCurrency(): String {
        var string = CurrencyUtils.formatCurrency(modelActionValue, currencySymbol)
        // When addCurrencyCode is false, currencySymbol is used as an ISO code for
        // Currency.getInstance, which throws IllegalArgumentException for an unknown code, and
        // that currency's display symbol is cut from the text.
        if (!addCurrencyCode) {
            val currency = Currency.getInstance(currencySymbol)
            val currencySymbol = currency.symbol
            string = string.replace(currencySymbol, "")
        }
        return string
    }

    private fun initInput() {
        setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        keyListener = DigitsKeyListener.getInstance("0123456789$separator")
    }

    fun initMav(cents: Long?) {
        this.modelActionValue = cents
        // The raw value follows the new cents amount.
        this.rawValue = CurrencyUtils.getDecimalString(cents)
        setText(formatCurrency())
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (!focused) {
            // Filters are removed before setText so the formatted text, with its symbol and
            // grouping, is not run through the input rules. The amount is read before the focus
            // listeners run, so a listener that acts on leaving the field sees the typed amount.
            filters = arrayOf()
            rawValue = text.toString()
            modelActionValue = CurrencyUtils.parseCentsFromString(rawValue,CoreIntegrator.configProvider.localeFormat)

            setText(formatCurrency())
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            setText(rawValue)
            filters = arrayOf(inputFilter)
        }
    }

    inner class CurrencyFilter() : InputFilter {

        /**
         * Returns the text to insert in place of dest between dstart and dend; an empty result
         * drops the edit.
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int,
                            dend: Int): CharSequence {
            if (source != null) {
                // With no separator yet and no selection, a typed '.' or '-' becomes the
                // separator, so '12' plus '.' gives '12,' in a locale that uses ','.
                if ((source.contains(".") || source.contains("-")) && dest != null && !dest.contains(separator) && dstart == dend) {
                    return separator.toString()
                }

                // Refuses a zero typed at position 1 after a leading zero, so '0' cannot become
                // '00'.
                if (source == "0" && dest != null && dest.startsWith("0") && dstart == 1 && dend == 1) {
                    return ""
                }

                if (source.contains(separator) && dest != null && dest.contains(separator)) {
                    return ""
                }


                if (dest != null && dest.contains(separator)) {
                    val index = dest.indexOf(separator)
                    // The tail includes the separator, so '12,3' has the tail ',3' of length 2 and
                    // still takes a digit after the separator. '12,34' has ',34' of length 3 and
                    // refuses any more, which keeps two decimals.
                    if (dest.subSequence(index, dest.length).toString().length > 2 && dstart > index) {
                        return ""
                    }
                }
            }
            return SpannableStringBuilder(source, start, end)
        }


    }

}

/** Two-way binding of the amount in cents (attribute modelActionValue). */
@BindingAdapter("modelActionValue")
fun setModelActionValue(view: CurrencyEditText, cents: Long?) {
    // Skipping equal values stops a binding round trip from calling initMav again and rewriting
    // the text with the amount the view already holds.
    if (view.modelActionValue != cents) view.initMav(cents)
}

@InverseBindingAdapter(attribute = "modelActionValue")
fun getModelActionValue(view: CurrencyEditText): Long? = view.modelActionValue

@BindingAdapter("modelActionValueAttrChanged")
fun setListener(view: CurrencyEditText, listener: InverseBindingListener?) {
    // Fires on every text change, including the setText calls made on focus changes and in
    // initMav; typing alone leaves modelActionValue unchanged until focus leaves.
    view.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            listener?.onChange()
        }
    })
}
