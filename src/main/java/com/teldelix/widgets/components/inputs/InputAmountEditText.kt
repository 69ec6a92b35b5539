package com.teldelix.widgets.components.inputs

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes

import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputEditText

import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

@Deprecated(message = "Use the new InputAmountCurrencyView to be able of use the currency button, handle errors and decimal control")
class InputAmountEditText(context: Context, attrs: AttributeSet) :
    TextInputEditText(context, attrs) {

    var textWatcher: TextWatcher? = null
    /**
     * Read once at construction from the default locale, so a later locale change is not picked up
     * by this view.
     */
    private val separator = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
    private val decimalsAllowed = 2

    init {
        with(attrs) {
            with(context) {
                setBackground(
                    R.drawable
                        .rounded_gray_background
                )
                setComponentPadding(
                    R.dimen.size_24, R.dimen.size_7,
                    R.dimen.size_20, R.dimen.size_7
                )
                setFilter(Filter())
                setUpListeners()
                setTextAppearance(
                    R.dimen.text_size_72, "sans-serif-medium",
                    getString(R.string.allowed_digit_characters),
                    getString(R.string.input_amount_hint)
                )
            }
        }
    }

    /**
     * Format the text to add the thousands separator and amount to show the correct format.
     * If it is an important error, return the original text
     * @param amount the text to format
     */
    private fun formatAmount(amount: Spannable): Spannable {
        // Any failure, such as a lone "-" or text starting with the separator, returns the input
        // unchanged.
        return try {
            val cleanString = amount.toString()
                .replace(DecimalFormatSymbols.getInstance(Locale.getDefault()).groupingSeparator.toString(), "")
            // Only the integer part is parsed. With no separator, substringBefore yields an empty
            // string and the whole text is parsed instead.
            val parsed = cleanString.substringBefore(separator, "").let {
                if (it.isEmpty()) cleanString.toDouble() else it.toDouble()
            }
            val formatted =
                NumberFormat.getNumberInstance(Locale.getDefault()).format(parsed).let { formatted ->
                    if ("0" == formatted) amount.toString()
                    else {
                        // Decimals are re-attached as typed. For example, "1234,5" in a locale
                        // with ',' decimals and '.' grouping gives "1.234" + ",5".
                        if (cleanString.substringBefore(separator, "").isNotEmpty()) formatted + cleanString.substring(
                            cleanString.substringBefore(separator, "").length
                        )
                        else formatted
                    }
                }


            SpannableString.valueOf(formatted)
        } catch (e: Exception) {
            amount
        }
    }

    /**
     * Taking decimal part of amount, set text size to cents font size and return the formatted text.
     * @param text Text to format
     * @param shouldOverrideText Flag formatting process is override text, false when set initial format.
     */
    private fun formatTextAndSize(text: CharSequence, shouldOverrideText: Boolean = true): Spannable =
        SpannableString.valueOf(text).setFontSizeAndText(
            getDimenInPixelSize(R.dimen.text_size_36),
            getDimenInPixelSize(R.dimen.text_size_72)
        )

    /**
     * Return dimension size to pixels.
     * @param dimenRes Dimension Resource Id to convert.
     * @return Dimension value in pixels
     */
    private fun getDimenInPixelSize(@DimenRes dimenRes: Int): Int {
        return resources.getDimensionPixelSize(dimenRes)
    }

    /**
     * Set background resource of component.
     * @param backgroundIdRes Background Drawable Resource Id.
     */
    private fun setBackground(@DrawableRes backgroundIdRes: Int) {
        setBackgroundResource(backgroundIdRes)
    }

    /**
     * Set component paddings.
     * @param startSize start padding size.
     * @param topSize top padding size.
     * @param endSize end padding size.
     * @param botSize bottom padding size.
     */
    private fun setComponentPadding(
        @DimenRes startSize: Int,
        @DimenRes topSize: Int,
        @DimenRes endSize: Int,
        @DimenRes botSize: Int
    ) {
        val start = getDimenInPixelSize(startSize)
        val top = getDimenInPixelSize(topSize)
        val end = getDimenInPixelSize(endSize)
        val bot = getDimenInPixelSize(botSize)
        setPadding(start, top, end, bot)
    }

    /**
     * Inner class to process filter inputs.
     */
    inner class Filter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // In order, this rejects a second leading zero, a separator when one exists, a
            // separator in an empty field, and digits past decimalsAllowed after the separator.
            // Deleting the first character before a separator leaves "0", so "1,5" becomes "0,5".
            return if (dest != null && dest.startsWith("0") && "0" == source?.toString() && dstart == 1 && dend == 1) {
                ""
            } else if (separator.toString() == source?.toString() && dest?.contains(separator) == true) {
                ""
            } else if (separator.toString() == source.toString() && (dest == null || dest.isEmpty())) {
                ""
            } else if (dstart > dest.toString().lastIndexOf(separator) &&
                dest.toString().substringAfter(separator, "").length >= decimalsAllowed
            ) {
                ""
            } else if ((source == null || source.isEmpty()) && dest?.contains(separator) == true && dstart == 0 && dend == 1) {
                "0"
            } else {
                // Otherwise only the accepted slice of source, from start to end, is kept.
                val formattedAmount = SpannableStringBuilder(source, start, end)
                formattedAmount
            }
        }
    }

    /**
     * Set filter to EditText.
     * @param filter Filter to apply.
     */
    private fun setFilter(filter: Filter) {
        // Assigning a new array drops filters set earlier, including a LengthFilter created from
        // an XML maxLength.
        filters = arrayOf(filter)
    }

    /**
     * Set span with font size to decimals of Spannable instance and set formatted text.
     * @param spannable Spannable instance to set span.
     * @param newFontSize Font size.
     * @param defaultFontSize Default Font size.
     * @return Formatted Spannable instance with span asigned.
     */
    private fun Spannable.setFontSizeAndText(
        @FontRes newFontSize: Int,
        @FontRes defaultFontSize: Int
    ): Spannable {
        val spannable = SpannableString.valueOf(formatAmount(this))
        // The part from the last separator to the end uses the smaller size and the integer part
        // the default. With no separator, no span is set.
        val cents = spannable.lastIndexOf(separator)
        if (cents != -1) {
            spannable.setSpan(AbsoluteSizeSpan(newFontSize), cents, spannable.length, 0)
            spannable.setSpan(AbsoluteSizeSpan(defaultFontSize), 0, cents, 0)
        }
        return spannable
    }

    /**
     * Set text appearance to EditText
     * @param hintText Hint text
     */
    private fun setTextAppearance(
        @DimenRes textSize: Int,
        fontRes: String,
        allowedCharacters: String,
        hintText: String
    ) {
        // getDimension already returns pixels, so PX keeps the size from being scaled a second
        // time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
        typeface = Typeface.create(fontRes, Typeface.NORMAL)
        // Setting inputType installs its own key listener, so the custom DigitsKeyListener has to
        // be assigned after it.
        inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        keyListener =
            DigitsKeyListener.getInstance(allowedCharacters.format(separator))
        // The hint goes through the same formatting, so its decimal part also gets the smaller
        // size.
        setHint(formatTextAndSize(hintText, false))
    }

    /**
     * Set text change listeners.
     */
    private fun setUpListeners() {
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    // The watcher is detached while the text is replaced, so setText does not
                    // re-enter it; the cursor goes to the end as grouping may change the length.
                    removeTextChangedListener(this)
                    setText(formatTextAndSize(s))
                    setSelection(length())
                    addTextChangedListener(this)
                }
            }
        }
        addTextChangedListener(textWatcher)
    }
}
