/*
 * Shows a previous limit, a new limit and up to four text labels, and positions a guideline by how
 * much of maxLimit the new limit leaves unused. Each property setter either refreshes its text
 * view or recomputes the layout through setupProgress. Both limit setups call setupProgress after
 * writing their text. onLayout measures the wider left-side view against the component width into
 * rightLimit and then repositions everything. Constructor values are applied directly when attrs
 * is null; otherwise they become fallbacks for the styled attributes, which are assigned through
 * the setters.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

class SliderLimitRange @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    previousLimit: Int = 0,
    newLimit: Int = 0,
    maxLimit: Int = 0,
    currency: String = "",
    localeFormat: Locale? = null,
    staticLabel: String = "",
    dynamicLabel: String = "",
    staticLabelUpper: String = "",
    dynamicLabelUpper: String = ""
) : FrameLayout(context, attrs) {
    var leftLimit: Double = 0.0
    /**
     * Fraction of the component width taken by the wider of the static label and the new-limit
     * label, rounded to two decimals in onLayout; it stays 0.0 until the first layout pass.
     */
    var rightLimit: Double = 0.0

    var newLimit: Int = newLimit
        set(value) {
            field = value
            setupNewLimit()
        }

    var previousLimit = previousLimit
        set(value) {
            field = value
            setupPreviousLimit()
        }

    /**
     * No label shows maxLimit, so its setter only recomputes the guideline and the biases.
     */
    var maxLimit: Int = maxLimit
        set(value) {
            field = value
            setupProgress()
        }

    /**
     * The currency is appended straight after the formatted amount with no separator, so both
     * limit labels are rebuilt.
     */
    var currency = currency
        set(value) {
            field = value
            setupPreviousLimit()
            setupNewLimit()
        }

    var staticLabel = staticLabel
        set(value) {
            field = value
            setupStaticLabel()
        }

    var dynamicLabel = dynamicLabel
        set(value) {
            field = value
            setupDynamicLabel()
        }

    var staticLabelUpper = staticLabelUpper
        set(value) {
            field = value
            setupStaticLabelUpper()
        }

    var dynamicLabelUpper = dynamicLabelUpper
        set(value) {
            field = value
            setupDynamicLabelUpper()
        }

    var localeFormat: Locale? = localeFormat
        set(value) {
            field = value
            setupPreviousLimit()
            setupNewLimit()
        }

    init {
        inflate(context, R.layout.slider_limit_range, this)
        // Property initializers do not run setters, so without attrs the constructor values are
        // applied to the views directly here.
        if (attrs == null) {
            setupPreviousLimit()
            setupNewLimit()
            setupStaticLabel()
            setupDynamicLabel()
            setupStaticLabelUpper()
            setupDynamicLabelUpper()
        }
        attrs?.let {
            styledAttrs(context, it, R.styleable.SliderLimitRange) {
                // Each assignment runs its setter and redraws. previousLimit and newLimit
                // therefore run setupProgress before maxLimit has been read, and progress is
                // computed again once maxLimit is set.
                this@SliderLimitRange.previousLimit = getInt(R.styleable.SliderLimitRange_previousLimit, previousLimit)
                this@SliderLimitRange.newLimit = getInt(R.styleable.SliderLimitRange_newLimit, newLimit)
                this@SliderLimitRange.maxLimit = getInt(R.styleable.SliderLimitRange_maxLimit, maxLimit)
                this@SliderLimitRange.currency = getString(R.styleable.SliderLimitRange_currencyLimit) ?: currency
                this@SliderLimitRange.staticLabel = getString(R.styleable.SliderLimitRange_labelStatic) ?: staticLabel
                this@SliderLimitRange.dynamicLabel = getString(R.styleable.SliderLimitRange_labelDynamic) ?: dynamicLabel
                this@SliderLimitRange.staticLabelUpper = getString(R.styleable.SliderLimitRange_labelStaticUpper) ?: staticLabelUpper
                this@SliderLimitRange.dynamicLabelUpper = getString(R.styleable.SliderLimitRange_labelDynamicUpper) ?: dynamicLabelUpper
            }
        }
    }

    /**
     * Scales the fraction into the width not reserved by rightLimit. For example, 0.75 with
     * rightLimit 0.2 gives 0.75 * 0.8 = 0.6.
     */
    private fun adjustToRealPercentage(percentageToAdjust: Double): Double {
        return percentageToAdjust * (1.0 - rightLimit)
    }

    /**
     * The fraction of maxLimit that newLimit leaves unused, computed in Double. For example, 2500
     * of 10000 gives 1 - 0.25 = 0.75.
     */
    private fun calculatePercentage(): Double = 1.0 - (newLimit.toDouble() / maxLimit)

    /**
     * Snaps the bias to the start (0) when the percentage is at or below the threshold, and to the
     * end (1) otherwise. Reassigning layoutParams makes the change take effect.
     */
    private fun changeBiasView(view: View, percentage: Double, applyPercentageFrom: Double) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = when {
            percentage <= applyPercentageFrom -> 0.0f
            else -> 1.0f
        }
        view.layoutParams = params
    }

    /**
     * Returns 1.0 before the component has a width, so any percentage up to 1 then selects bias 0.
     */
    private fun getPercentageWidth(widthView: Int): Double = if (width > 0) (widthView - rightLimit) / width else 1.0

    /**
     * An empty value uses GONE so the view takes no space; the old text is left in place but
     * hidden.
     */
    private fun setText(textView: TextView, value: String) {
        if (value.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = value
        }
    }

    private fun setupDynamicLabel() = setText(findViewById(R.id.dynamicLabelView), dynamicLabel)

    private fun setupDynamicLabelUpper() =
        setText(findViewById(R.id.sliderLimitRangeDynamicLabelUpper), dynamicLabelUpper)

    /**
     * Every parameter defaults to the current property, and the callers in this class pass none.
     */
    private fun setupNewLimit(
        newLimit: Int = this@SliderLimitRange.newLimit,
        currency: String = this@SliderLimitRange.currency,
        localeFormat: Locale? = this@SliderLimitRange.localeFormat
    ) {
        setText(findViewById(R.id.newLimitLabel), formatAmount(newLimit, localeFormat) + currency)
        setupProgress()
    }

    private fun setupPreviousLimit(
        previousLimit: Int = this@SliderLimitRange.previousLimit,
        currency: String = this@SliderLimitRange.currency,
        localeFormat: Locale? = this@SliderLimitRange.localeFormat
    ) {
        setText(findViewById(R.id.previousLimitView), formatAmount(previousLimit, localeFormat) + currency)
        setupProgress()
    }

    /**
     * The guideline uses the adjusted fraction while the biases compare the raw fraction. The
     * upper dynamic label is tested against the width of dynamicLabelView, not its own width.
     */
    private fun setupProgress() {
        val percentage = calculatePercentage()
        findViewById<Guideline>(R.id.guideline).setGuidelinePercent(adjustToRealPercentage(percentage).toFloat())

        changeBiasView(
            findViewById(R.id.sliderLimitRangeDynamicLabelUpper),
            percentage,
            getPercentageWidth(findViewById<TextView>(R.id.dynamicLabelView).width)
        )
        changeBiasView(
            findViewById(R.id.previousLimitView),
            percentage,
            getPercentageWidth(findViewById<TextView>(R.id.previousLimitView).width)
        )
        changeBiasView(
            findViewById(R.id.dynamicLabelView),
            percentage,
            getPercentageWidth(findViewById<TextView>(R.id.dynamicLabelView).width)
        )
    }


    private fun setupStaticLabel() = setText(findViewById(R.id.staticLabelView), staticLabel)

    private fun setupStaticLabelUpper() =
        setText(findViewById(R.id.sliderLimitRangeStaticLabelUpper), staticLabelUpper)

    /**
     * Widths are read only after super.onLayout has laid out the children. For example, a widest
     * view of 180 px in a 720 px component gives rightLimit 0.25. setupProgress then may change
     * layout params, which can cause another layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val widthBiggestLeftView = max(findViewById<TextView>(R.id.staticLabelView).width, findViewById<TextView>(R.id.newLimitLabel).width)
        val percentage = if (width > 0) widthBiggestLeftView.toDouble() / width.toDouble() else 0.0
        rightLimit = (percentage * 100).roundToInt() / 100.0
        setupProgress()
    }

    /**
     * The newLimit setter already reaches setupProgress through setupNewLimit, so progress is
     * computed twice here.
     */
    fun onNewLimitChange(newLimit: Int) {
        this.newLimit = newLimit
        setupProgress()
    }

    companion object {
        const val TAG = "SliderLimitRange"
    }
}
