/*
 * Builds an amount-entry field from an inflated layout: an edit text, a currency button and an
 * optional commission row. Each keystroke first passes the Filter. The text watcher then regroups
 * the whole-number part by locale, shrinks the decimal part with size spans, reports the value in
 * cents through onAmountChanged, and shows the currency button only while the field is empty. In
 * commission mode that immediate watcher is detached, and a second watcher reports the same values
 * 500 ms after the last edit, then calls onCheckCommission. The init block depends on its order:
 * the watcher must exist before the edit text registers it, and attributes such as the locale must
 * be read before the key listener, hint and commission setup use them.
 */
package com.teldelix.widgets.components.inputs

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToLong

const val DEFAULT_DECIMALS = 2
const val DEFAULT_TEXT = ""

const val DEFAULT_COMMISSION_ENABLED = false
const val DEFAULT_DECIMALS_ENABLED = true
const val DEFAULT_CURRENCY_ENABLED = true

const val DEFAULT_CURRENCY_TEXT = "€"

class InputAmountCurrencyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Looked up lazily on first use; every setter that touches these views runs from init or
     * later, after the layout is inflated.
     */
    private val etAmount: TextInputEditText by lazy { findViewById<TextInputEditText>(R.id.etAmount) }
    private val btnCurrency: Button by lazy { findViewById<Button>(R.id.btnCurrency) }
    val containerIACV: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.containerIACV) }
    val containerCommissionIACV: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.containerCommissionIACV) }
    private val tvCommissionValue: TextView by lazy { findViewById<TextView>(R.id.tvCommissionValue) }

    /**
     * The getter reads the TextView, so the backing field only mirrors the last assigned value.
     */
    var commissionValue: String? = null
        get() = tvCommissionValue.text?.toString()
        set(value) {
            field = value
            tvCommissionValue.text = value
        }
    /**
     * Only toggles visibility; initCommission later hides the row again and swaps in the debounced
     * watcher when this is true.
     */
    var isCommissionEnable = false
        set(value) {
            field = value
            containerCommissionIACV.visibility = if (isCommissionEnable) VISIBLE else GONE
        }

    /**
     * Receives the amount in cents, and 0 when the field is empty.
     */
    var onAmountChanged: ((Long) -> Unit)? = null

    var isDecimalEnabled = true
    /**
     * Read only by the Filter to cap typed decimals; the cents calculation always multiplies by
     * 100 regardless of this value.
     */
    var numberOfDecimals = DEFAULT_DECIMALS

    var isCurrencyEnabled = true
        set(value) {
            field = value
            showButtonCurrency(value)
        }
    var currencyText = "€"
        set(value) {
            field = value
            btnCurrency.text = value
        }
    var onClickButtonCurrency: (() -> Unit)? = null
        set(value) {
            field = value
            btnCurrency.isEnabled = field != null
        }
    /**
     * Click fallback used when onClickButtonCurrency is null; the default does nothing.
     */
    var onCurrency: () -> Unit = onCurrencyDefault()
    var onCheckValue: (String) -> Unit = onCheckValueDefault()
    /**
     * Assigned in initTextWatcher, which init runs before anything registers or removes it.
     */
    lateinit var textWatcher: TextWatcher
    /**
     * Reads straight from the edit text; assigning runs the filter and every registered watcher.
     */
    var text = ""
        get() = etAmount.text?.toString() ?: ""
        set(value) {
            field = value
            etAmount.setText(value)
        }

    var onCheckCommission = onCheckCommissionDefault()

    /**
     * Changing the locale also refreshes the separator and parser, but the key listener and hint
     * built in init keep the separator they were created with.
     */
    var locale: Locale = Locale.getDefault()
        set(value) {
            field = value
            separator = DecimalFormatSymbols.getInstance(value).decimalSeparator
            numberFormat = NumberFormat.getNumberInstance(locale)
        }

    private var numberFormat: NumberFormat =
        NumberFormat.getInstance(Locale.getDefault())

    private var separator: Char = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator

    init {
        inflate(context, R.layout.view_input_amount_currency, this)
        initTextWatcher()
        initAttrs(attrs)
        initAmountEditText()
        initCurrencyBtn()
        initCommission()

        separator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
    }

    private fun onCurrencyDefault() = {}

    private fun onCheckValueDefault(): (String) -> Unit = {}
    private fun onCheckCommissionDefault(): () -> Unit = {}

    private fun initTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(text: Editable?) = onCheckValue(text.toString())
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text is not formatted, so the hint stays visible.
                if (!text.isNullOrEmpty()) {
                    formatTextAndSize(text)
                }
                notifyOnAmountChange(text?.toString())
                // The button is shown only when currency is enabled and nothing has been typed.
                showButtonCurrency(isCurrencyEnabled && text.isNullOrEmpty())
            }
        }
    }

    /**
     * Parses with the locale's NumberFormat and rounds to cents, e.g. "1,234.5" in en-US parses to
     * 1234.5 and reports 123450.
     */
    private fun notifyOnAmountChange(text: String?) {
        if (onAmountChanged != null) {
            if (text.isNullOrEmpty()) {
                onAmountChanged!!(0)
            } else {
                val number = numberFormat.parse(text)
                if (number != null) {
                    val cents = (number.toDouble() * 100).roundToLong()
                    onAmountChanged!!(cents)
                }
            }
        }
    }

    private fun initAmountEditText() = with(etAmount) {
        // Only the characters of the resource pattern plus the locale's decimal separator are accepted
        val string = context.getString(R.string.allowed_digit_characters)
        // The resource is a format pattern; the separator at this point already comes from the
        // locale attribute, if one was given.
        keyListener = DigitsKeyListener.getInstance(String.format(string, separator))

        addTextChangedListener(textWatcher)
        // The hint always shows two zero decimals, e.g. "0,00" in a comma locale;
        // shouldOverrideText=false keeps the field itself empty.
        hint = formatTextAndSize(
            if (isDecimalEnabled) hintByLocale else context.getString(R.string.input_amount_hint_without_decimals),
            shouldOverrideText = false
        )
        // Replaces any filters the layout declared, so only this Filter applies.
        filters = arrayOf(Filter())
    }

    private val hintByLocale: String
        get() = "0${separator}00"

    /**
     * Branches are checked in order and the first match wins; returning "" drops the typed text,
     * and dest is the current, already formatted content.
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
            // Worked cases: typing "0" after a leading "0" is dropped; with 2 decimals, a third
            // digit after "12.34" is dropped. A deletion that hits the decimal rule still goes
            // through, because its source is already empty.
            return if (dest != null && dest.startsWith("0") && "0" == source?.toString() && dstart == 1 && dend == 1) {
                // Don't allow multiple zero at the beginning
                ""
            } else if (separator.toString() == source?.toString() && dest != null && !isDecimalEnabled) {
                // Don't allow decimal separator when decimals are disabled
                ""
            } else if (separator.toString() == source?.toString() && dest != null && dest.contains(separator)) {
                // Don't allow decimal separator if it is already a part of the input
                ""
            } else if (separator.toString() == source.toString() && (dest == null || dest.isEmpty())) {
                // Don't allow decimal separator as a first character
                ""
            } else if (dstart > dest.toString().lastIndexOf(separator) &&
                (dest.toString().substringAfter(separator, "")).length >= numberOfDecimals
            ) {
                // Don't allow more decimals than configured
                ""
            } else if ((source.isNullOrEmpty()) && dest != null && dest.contains(separator) && dstart == 0 && dend == 1) {
                // When deleting the first character of a decimal number, replace it with the zero
                "0"
            } else {
                // No rule matched, so the proposed characters are kept as they are.
                SpannableStringBuilder(source, start, end)
            }
        }
    }

    /**
     * Strips grouping separators and regroups only the integer part. For example, en-US "1234.5"
     * has integer part "1234", which becomes "1,234" + ".5". Text without a separator is formatted
     * whole, so "12345" becomes "12,345".
     */
    private fun formatAmount(amount: Spannable): Spannable =
        try {
            val textWithoutDots = amount.toString()
                .replace(DecimalFormatSymbols.getInstance(locale).groupingSeparator.toString(), "")
            val parts = textWithoutDots.substringBefore(separator, "")
            var formattedText = NumberFormat.getNumberInstance(locale).format(
                if (parts.isEmpty()) textWithoutDots.toDouble() else parts.toDouble()
            )
            // A result of "0" means the integer part is zero, so the raw text is kept, e.g. "0.5"
            // stays as typed.
            formattedText = when {
                "0" == formattedText -> amount.toString()
                else -> if (parts.isNotEmpty()) formattedText + textWithoutDots.substring(parts.length) else formattedText
            }
            SpannableString.valueOf(formattedText)
        } catch (e: Exception) {
            // Anything that fails to parse as a double is shown unchanged.
            amount
        }

    private fun getDimenInPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

    @SuppressLint("ResourceType")
    private fun initAttrs(attrs: AttributeSet?) {
        // Without attributes, the property defaults stay and no setters run here.
        if (attrs != null) {
            styledAttrs(
                context,
                attrs,
                R.styleable.InputAmountCurrencyView,
            ) {
                isDecimalEnabled = getBoolean(R.styleable.InputAmountCurrencyView_iacvIsDecimalEnabled, true)
                numberOfDecimals = getInt(R.styleable.InputAmountCurrencyView_iacvDecimals, DEFAULT_DECIMALS)
                isCurrencyEnabled = getBoolean(R.styleable.InputAmountCurrencyView_iacvIsCurrencyEnabled, true)
                currencyText = getString(R.styleable.InputAmountCurrencyView_iacvCurrencyText) ?: "€"
                getString(R.styleable.InputAmountCurrencyView_iacvLocaleCode)?.let {
                    // Goes through the locale setter, which updates the separator and number
                    // parser before initAmountEditText reads them.
                    locale = Locale.forLanguageTag(it)
                }
                val commissionEnableAttr: Boolean =
                    getBoolean(R.styleable.InputAmountCurrencyView_iacvCommissionEnable, false)
                isCommissionEnable = commissionEnableAttr
            }
        }
    }

    private fun initCommission() {
        if (isCommissionEnable) {
            // The immediate watcher is detached, so from here on amounts are only reported after
            // the delay.
            removeTextChangedListener(textWatcher)
            addTextChangedListener(object : TextWatcher {
                private var timer = Timer()
                private val DELAY: Long = 500
                override fun afterTextChanged(editable: Editable?) {
                    // Each edit cancels the pending timer, so the callbacks fire once, 500 ms
                    // after the last edit, on the main thread.
                    timer.cancel()
                    // A cancelled Timer cannot schedule again, so each edit needs a fresh one.
                    timer = Timer()
                    timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the timer's background thread; post moves the
                                // view updates and callbacks to the UI thread.
                                post {
                                    notifyOnAmountChange(editable?.toString())
                                    showButtonCurrency(isCurrencyEnabled && editable.isNullOrEmpty())
                                    onCheckCommission()
                                }
                            }
                        },
                        DELAY
                    )
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Starts hidden even though the attribute setter just made it visible.
            containerCommissionIACV.visibility = GONE
        } else {
            containerIACV.apply {
                // When commission is off, the view removes the bottom margin of the amount
                // container; the cast requires its layout params to be LinearLayoutCompat params.
                val params = (layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    bottomMargin = 0
                }
                layoutParams = params
            }
        }
    }

    private fun setFontSizeAndText(
        spannable: Spannable,
        @FontRes newFontSize: Int,
        @FontRes defaultFontSize: Int
    ): Spannable = SpannableString.valueOf(formatAmount(spannable)).apply {
        // The last separator splits the sizes, e.g. "1,234.56" in en-US shows "1,234" at the
        // larger size and ".56" at the smaller one.
        val decimalSeparatorStartPosition = lastIndexOf(separator)
        if (decimalSeparatorStartPosition != -1) {
            setSpan(AbsoluteSizeSpan(newFontSize), decimalSeparatorStartPosition, length, 0)
            setSpan(AbsoluteSizeSpan(defaultFontSize), 0, decimalSeparatorStartPosition, 0)
        }
    }

    private fun initCurrencyBtn() = with(btnCurrency) {
        // The button stays disabled until a click handler is assigned through
        // onClickButtonCurrency.
        isEnabled = onClickButtonCurrency != null
        setOnClickListener { (onClickButtonCurrency ?: onCurrency)() }
    }


    private fun showButtonCurrency(show: Boolean) {
        // Called from the isCurrencyEnabled setter and from both watchers.
        btnCurrency?.visibility = if (show) VISIBLE else GONE
    }

    //region Text Functions
    fun addTextChangedListener(newValue: TextWatcher) {
        etAmount.addTextChangedListener(newValue)
    }

    fun formatTextAndSize(text: CharSequence, shouldOverrideText: Boolean = true): Spannable {
        val editText = this.etAmount
        // Detached so that setText below does not re-enter this watcher and format again in a
        // loop.
        editText.removeTextChangedListener(textWatcher)

        val spannable = SpannableString.valueOf(text).run {
            setFontSizeAndText(
                this,
                getDimenInPixelSize(R.dimen.text_size_24),
                getDimenInPixelSize(R.dimen.text_size_45)
            )
        }
        if (shouldOverrideText) {
            editText.setText(spannable)
        }

        editText.addTextChangedListener(textWatcher)
        // Keeps the cursor at the end after the replaced text.
        editText.setSelection(editText.text?.length ?: 0)

        return spannable
    }

    fun removeTextChangedListener(oldValue: TextWatcher) {
        etAmount.removeTextChangedListener(oldValue)
    }

    @SuppressLint("Range")
    fun setError(isError: Boolean) {
        // Swaps only the container background between the error and normal drawables.
        containerIACV.background = if (isError) ContextCompat.getDrawable(
            context,
            R.drawable.bg_rounded_red_error
        ) else ContextCompat.getDrawable(context, R.drawable.rounded_gray_background)
    }
    //endregion

}
