/*
 * Fills a ConstraintLayout built from the summary_view layout with a new card limit, an icon, a
 * more-info link, a protection section and a limit slider. The constructor inflates the layout
 * into the view, and setContent then writes every part from one SummaryParams, so it has to run
 * after construction.
 */
package com.teldelix.widgets.components.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import com.teldelix.widgets.components.slider.SliderLimitRange
import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgetsdemo.R

/**
 * Widget de margen para mostrar los datos importantes relativos a nuestro Summary Header.
 *
 */
class SummaryView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.summary_view, this)
    }

    /**
     * Load the header data in the UI
     *
     * @param summaryParams Datos visuales del header.
     */
    fun setContent(summaryParams: SummaryParams) {
        findViewById<TextView?>(R.id.summaryNewLimitTextView)?.apply {
            // Both arguments are wrapped in bold tags and the result is parsed as HTML in legacy
            // mode; the limit goes through toInt() and formatAmount, with a euro sign after it.
            text = HtmlCompat.fromHtml(
                String.format(
                    context.getString(R.string.new_limit_card_info),
                    "<b>${formatAmount(summaryParams.currentLimit.toInt())} €</b>",
                    "<b>${summaryParams.fixedMonthlyFee}</b>"
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        // With a null drawable, the icon from the layout or from an earlier call stays.
        summaryParams.iconDrawable?.let {
            findViewById<ImageView>(R.id.summaryNewLimitIconImageView).setImageDrawable(it)
        }

        findViewById<TextView?>(R.id.summaryMoreInfoLabelTextView)?.apply {
            setOnClickListener { summaryParams.onMoreInfoClicked?.invoke() }
        }

        findViewById<Group?>(R.id.protectionGroup)?.visibility =
            if (summaryParams.hasSecurityProtection)
                View.VISIBLE
            else
                View.GONE

        summaryParams.run {
            sliderLimitParams.run {
                findViewById<SliderLimitRange>(R.id.summarySliderLimitRange).apply {
                    // this@run names the innermost run, sliderLimitParams, because inside apply
                    // this is the slider. For min 1000 and gap 500, the slider starts at 1000 with
                    // a new limit of 1500.
                    previousLimit = this@run.min
                    newLimit = this@run.min + this@run.gap
                    maxLimit = this@run.max
                    currency = this@run.currency
                    staticLabel = this@run.staticLabel
                    dynamicLabel = this@run.dynamicLabel
                }
            }
        }

    }

}
