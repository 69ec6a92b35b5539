/*
 * Shows a stepped amount picker: a SeekBar whose progress is a step index, plus and minus buttons,
 * and labels for the start, current and end amounts. An index maps to startAmount + index *
 * gapAmount, and the bar's max is (endAmount - startAmount) / gapAmount. Property setters
 * re-render the labels and re-sync the bar. Every progress change, whether from the user, the
 * buttons or a setter, goes through the seek listener into updateCurrentAmountView, which stores
 * currentAmount and notifies the listener. The layout must be inflated before any setter runs,
 * since each one reads child views.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

import java.util.Locale

// The views of amount_slider_selector, looked up by id
private val android.view.View.progressAmountSlider: SeekBar get() = findViewById(R.id.progressAmountSlider)
/**
 * Each of these runs findViewById on every access, so they only find the children once the layout
 * is inflated into this view.
 */
private val android.view.View.moreButtonAmountSlider: android.view.View get() = findViewById(R.id.moreButtonAmountSlider)
private val android.view.View.lessButtonAmountSlider: android.view.View get() = findViewById(R.id.lessButtonAmountSlider)
private val android.view.View.startAmountView: TextView get() = findViewById(R.id.startAmountView)
private val android.view.View.currentAmountView: TextView get() = findViewById(R.id.currentAmountView)
private val android.view.View.endAmountView: TextView get() = findViewById(R.id.endAmountView)

class SliderAmountSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.style.Theme,
    startAmount: Int = 0,
    endAmount: Int = 100,
    localeFormat: Locale? = null,
    currentAmount: Int = 0,
    gapAmount: Int = 5,
    currency: String = "",
    onSliderValueChanged: OnSliderValueChangedListener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface OnSliderValueChangedListener {
        fun onSliderValueChanged(amount: Int)
    }

    // Has no setter, so changing it later does not re-sync the bar until another amount setter
    // runs.
    var gapAmount: Int = 5
    var startAmount: Int = 0
        set(value) {
            field = value
            setupStartAmount()
            setupSlider()
        }
    var endAmount: Int = 0
        set(value) {
            field = value
            setupEndAmount()
            setupSlider()
        }
    var onSliderValueChanged: OnSliderValueChangedListener? = null
    var localeFormat: Locale? = null
        set(value) {
            field = value
            setupStartAmount()
            setupEndAmount()
            setupCurrentAmount()
        }
    var currencyAmount: String = ""
        set(value) {
            field = value
            setupStartAmount()
            setupCurrentAmount()
            setupEndAmount()
            setupSlider()
        }
    var currentAmount: Int = 0
        set(value) {
            field = value
            setupCurrentAmount()
            setupSlider()
        }

    // SeekBar index of the current step, kept equal to the bar's progress by the seek listener.
    private var currentIndex = 0

    init {
        // Set before inflate and before any amount setter, because getCurrentProgress and
        // getMaxProgress divide by it.
        this.gapAmount = gapAmount
        this.onSliderValueChanged = onSliderValueChanged
        // Must come before the setters below, which look up the inflated child views.
        inflate(context, R.layout.amount_slider_selector, this)

        this.currentIndex = getCurrentProgress()
        // Installed before the amount setters so the progress they set reaches currentIndex and
        // the current label.
        setListeners()

        // These run before the XML attributes, so any startAmount, maxAmount, currentAmount or
        // currencyAmount read there replace the constructor values.
        this.startAmount = startAmount
        this.endAmount = endAmount
        this.currentAmount = currentAmount
        this.localeFormat = localeFormat
        this.currencyAmount = currency

        attrs?.let {
            context.styledAttrs(it, R.styleable.SliderAmountSelector) {
                // Read first, since the amount setters below divide by it.
                this@SliderAmountSelector.gapAmount = getInt(R.styleable.SliderAmountSelector_gapAmount, 5)
                this@SliderAmountSelector.startAmount = getInt(R.styleable.SliderAmountSelector_startAmount, 0)
                this@SliderAmountSelector.endAmount = getInt(R.styleable.SliderAmountSelector_maxAmount, 100)
                this@SliderAmountSelector.currentAmount = getInt(R.styleable.SliderAmountSelector_currentAmount, 0)
                this@SliderAmountSelector.currencyAmount = getString(R.styleable.SliderAmountSelector_currencyAmount) ?: ""
            }
        }
    }

    private fun decreaseValue() {
        // Stops at index 0. Setting progress fires onProgressChanged, which refreshes the label
        // and notifies the listener.
        if (currentIndex > 0) {
            currentIndex--
            progressAmountSlider.progress = currentIndex
        }
    }

    private fun getCurrentAmountByProgress(): Int {
        // Example: index 3, gap 5 and start 10 give 25.
        return (currentIndex * gapAmount) +  startAmount
    }

    private fun getCurrentProgress(): Int {
        return if (currentAmount > startAmount) {
            // Integer division drops any remainder: start 10, gap 5, current 23 gives index 2,
            // which maps back to 20. Amounts at or below startAmount always give index 0.
            return (currentAmount-startAmount)/gapAmount
        } else {
            0
        }
    }

    private fun getMaxProgress(): Int {
        // Example: start 0, end 103 and gap 5 give max 20, so the top step is 100 and the
        // remainder is unreachable. A gapAmount of 0 throws ArithmeticException here.
        return ((endAmount - startAmount)/gapAmount)
    }

    private fun increaseValue() {
        // Bounded by the bar's max rather than getMaxProgress; setupSlider keeps the two equal.
        if (currentIndex < progressAmountSlider.max) {
            currentIndex++
            progressAmountSlider.progress = currentIndex
        }
    }

    private fun setListeners() {
        moreButtonAmountSlider.setOnClickListener { increaseValue() }
        lessButtonAmountSlider.setOnClickListener { decreaseValue() }

        progressAmountSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so progress set by setupSlider or the buttons also notifies
            // onSliderValueChanged.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                currentIndex = progress
                updateCurrentAmountView()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun setText(textView: TextView, value: String) {
        textView.text = value
    }

    private fun setupCurrentAmount(
        amount: Int = currentAmount,
        currency: String = currencyAmount,
        localeFormat: Locale? = this.localeFormat,
    ) {
        // The amount is formatted for localeFormat, and the currency string is appended with no
        // separator.
        setText(currentAmountView, amount.formatAmount(localeFormat) + currency)
    }

    private fun setupEndAmount(
        amount: Int = endAmount,
        currency: String = currencyAmount,
        localeFormat: Locale? = this.localeFormat,
    ) {
        setText(endAmountView, amount.formatAmount(localeFormat) + currency)
    }

    private fun setupSlider() {
        // Max is set before progress so the bar does not clamp the new index against an old,
        // smaller max.
        progressAmountSlider.max = getMaxProgress()
        progressAmountSlider.progress = getCurrentProgress()
    }

    private fun setupStartAmount(
        amount: Int = startAmount,
        currency: String = currencyAmount,
        localeFormat: Locale? = this.localeFormat,
    ) {
        setText(startAmountView, amount.formatAmount(localeFormat) + currency)
    }

    fun updateCurrentAmountView() {
        currentAmountView.text = getCurrentAmountByProgress().toString() + currencyAmount
        // Storing the amount runs its setter, which re-formats the label with formatAmount and
        // re-sets the bar to the same index derived from this amount.
        currentAmount = getCurrentAmountByProgress()
        onSliderValueChanged?.onSliderValueChanged(getCurrentAmountByProgress())
    }
}
