/*
 * Shows a label above an amount field whose text is kept as grouped digits followed by a currency
 * drawn at half size. Values from XML attributes win over constructor arguments, which fall back
 * to the companion defaults. On each edit the internal watcher first forwards the event to the
 * listener from setTextChangedListener. It then strips and reformats the text through formatText
 * and setCurrencySpannable while detached, so these nested setText calls reach neither itself nor
 * that listener. getEditAmountValue undoes the formatting to give the plain digits.
 */
package com.teldelix.widgets.components.inputs

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldelix.widgetsdemo.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class InputAmountWithLabel
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    private val editTextMaxLength: Int = DEFAULT_MAX_LENGTH,
    private val editTextHint: String = DEFAULT_TEXT_HINT,
    private val editTextLabel: String = DEFAULT_TEXT_LABEL,
    private val currency: String = DEFAULT_TEXT_CURRENCY,
    private val editTextInputType: String = DEFAULT_INPUT_TYPE,
    private val numberFormat: String = DEFAULT_INPUT_FORMAT
) : ConstraintLayout(
    context,
    attrs
) {
    private var labelEditText: TextView? = null
    private var editAmount: EditText? = null
    private var textListener: TextWatcher? = null
    // Currency resolved in setAttributes, with the attribute first; getEditAmountValue strips this
    // value from the text.
    private var currencySuffix: String = currency

    init {
        inflate(context, R.layout.edit_text_amount_label, this)
        setAttributes(attrs)
    }

    private fun setAttributes(attrs: AttributeSet?) {
        // Each string attribute read below is null when unset and then falls back to the matching
        // constructor argument.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ComponentCustomInput)
        val textHint = attributes.getString(R.styleable.ComponentCustomInput_hint_text)
        val format = attributes.getString(R.styleable.ComponentCustomInput_format_text)
        val currency = attributes.getString(R.styleable.ComponentCustomInput_currency)
        currencySuffix = currency ?: this.currency
        val textLabel = attributes.getString(R.styleable.ComponentCustomInput_label_text)
        val inputType = attributes.getString(R.styleable.ComponentCustomInput_input_type)
        val maxLength = attributes.getInteger(R.styleable.ComponentCustomInput_max_length, editTextMaxLength)

        labelEditText = findViewById(R.id.text_input_label)
        editAmount = findViewById(R.id.text_input_edit)

        labelEditText?.text = textLabel ?: this.editTextLabel

        editAmount?.hint = setCurrencySpannable(
            textHint ?: this.editTextHint,
            currency ?: this.currency
        )

        if (editAmount != null) {
            val typeInput = inputType ?: editTextInputType

            // Only the exact string "text" gives a text input; any other value, unknown ones
            // included, gives the number class.
            val editTextType: Int = if (typeInput == "text") {
                InputType.TYPE_CLASS_TEXT
            } else {
                InputType.TYPE_CLASS_NUMBER
            }

            editAmount?.inputType = editTextType
        }

        // The limit applies to the displayed text, so separators and the currency suffix count
        // towards it.
        editAmount?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        attributes.recycle()
        editAmount?.addTextChangedListener(object : TextWatcher {
            // Last formatted digits without the currency; when the text already equals this plus
            // the currency, nothing is reformatted.
            var current = EMPTY_TEXT
            override fun afterTextChanged(s: Editable?) {
                textListener?.afterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textListener?.onTextChanged(s, start, before, count)
                val userInput = s.toString()
                if (userInput != current + (currency ?: this@InputAmountWithLabel.currency)) {
                    editAmount?.removeTextChangedListener(this)
                    current = formatText(
                        userInput,
                        format ?: this@InputAmountWithLabel.numberFormat,
                        currency ?: this@InputAmountWithLabel.currency
                    )
                    editAmount?.setText(
                            setCurrencySpannable(
                            current, currency ?: this@InputAmountWithLabel.currency
                        )
                    )
                    // The cursor goes after the digits and before the currency suffix.
                    editAmount?.setSelection(current.length)
                    // With no digits left only the currency would remain, so the field is cleared
                    // and the hint shows again.
                    if (current.isEmpty()) editAmount?.setText(null)
                    editAmount?.addTextChangedListener(this)
                }
            }
        })
    }

    /**
     * Removes the currency, separators and spaces from the text and formats it with the given
     * number format, using a point as grouping separator.
     * @return the formatted text
     */
    fun formatText(text: String, textFormat: String?, textCurrency: String?): String {
        // Each character of the currency, and every comma and dot, is removed by this character
        // class. For example "1.2345€" with "€" becomes "12345", which the default "###,###"
        // pattern prints as "12.345" because the grouping symbol is set to a dot.
        val regexPrice = ("[" + textCurrency + ",.]").toRegex()
        var formatString = text.replace(regexPrice, "").replace(" ", "")
        if (formatString.isNotEmpty()) {
            val symbols = DecimalFormatSymbols.getInstance()
            symbols.groupingSeparator = '.'
            // Anything other than an optional sign and digits within Long range is left
            // unformatted.
            formatString =
                formatString.toLongOrNull()?.let {
                    DecimalFormat(textFormat ?: this.numberFormat, symbols).format(it)
                } ?: formatString
        }
        return formatString
    }

    /**
     * Function to get value input without format strings.
     */
    fun getEditAmountValue(): String =
        if (editAmount?.text.isNullOrEmpty()) EMPTY_TEXT
        else editAmount?.text.toString()
            .replace(",", EMPTY_TEXT)
            .replace(".", EMPTY_TEXT)
            .replace(currencySuffix, EMPTY_TEXT).trim()
            .ifEmpty { DEFAULT_TEXT_HINT }

    /**
     * Function to set currency into String format at the end. Uses Spannable to be able of formatting it.
     * currentText is the text to format
     */
    fun setCurrencySpannable(currentText: String, currency: String): Spannable {
        val spannable = SpannableStringBuilder(currentText)
        // The empty span is inclusive at both ends, so the currency inserted at that point next
        // falls inside it and is drawn at half the text size.
        spannable.setSpan(
            RelativeSizeSpan(
                HALF_PROPORTION_TEXT
            ), currentText.length, currentText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.insert(currentText.length, currency)
        return spannable
    }

    /**
     * Function to overwrite text listener.
     * */
    fun setTextChangedListener(listener: TextWatcher) {
        // Only one listener is kept; a new call replaces the old one, and it hears the user's
        // edits, not the reformatted text.
        textListener = listener
    }

    companion object {
        const val EMPTY_TEXT = ""
        /**
         * Also returned by getEditAmountValue when stripping leaves nothing.
         */
        const val DEFAULT_TEXT_HINT = "0"
        const val DEFAULT_TEXT_LABEL = "Nuevo límite de crédito"
        const val DEFAULT_MAX_LENGTH = 20
        const val DEFAULT_INPUT_TYPE = "number"
        const val DEFAULT_INPUT_FORMAT = "###,###"
        const val DEFAULT_TEXT_CURRENCY = "€"
        const val HALF_PROPORTION_TEXT = 0.5f
    }
}
