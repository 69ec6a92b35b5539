/*
 * Inflates a layout holding spent and available texts plus a `ProgressCircleChartView`, and
 * forwards each property set to the matching child view. In `init`, optional XML attributes are
 * read through the setters, with fallback resource colors when a color attribute is missing. After
 * that, `configureChart` pushes the stored progress and colors to the chart once more. As a
 * result, both colors are non-null whenever attributes are supplied. Without attributes they stay
 * null and the chart keeps whatever colors it already had.
 */
package com.teldelix.widgets.components.infoblock

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.components.charts.ProgressCircleChartView
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class InfoBlockOverviewView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributes, defStyle) {

    var spent = ""
        set(value) {
            field = value
            spentText.text = value
        }

    var available = ""
        set(value) {
            field = value
            availableText.text = value
        }

    /**
     * Forwarded unchanged to the chart; no range is enforced here.
     */
    var graphPercentage: Float = 0f
        set(value) {
            field = value
            chart.progress = value
        }
    /**
     * Null means "leave the chart's current color"; the setter only forwards non-null values.
     */
    var fgChartColor: Int? = null
        set(value) {
            field = value
            value?.also {
                chart.fgColor = it
            }
        }
    var bgChartColor: Int? = null
        set(value) {
            field = value
            value?.also {
                chart.bgColor = it
            }
        }

    private val spentText by lazy { findViewById<TextView>(R.id.infoBlockOverviewSpentText) }
    private val availableText by lazy { findViewById<TextView>(R.id.infoBlockOverviewAvailableText) }
    private val chart by lazy { findViewById<ProgressCircleChartView>(R.id.infoBlockOverviewChart) }

    init {
        inflate(context, R.layout.info_block_overview_view, this)

        attributes?.also {
            context.styledAttrs(it, R.styleable.InfoBlockOverviewView) {
                spent = getString(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_spent)
                    ?: ""
                available =
                    getString(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_available)
                        ?: ""
                // A missing attribute gives 0f, an empty chart.
                graphPercentage =
                    getFloat(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_graphPercentage, 0f)
                // Falls back to the resource color rather than null, so any XML usage always sets
                // a foreground color.
                fgChartColor =
                    getColor(
                        R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_chart_fgColor,
                        ContextCompat.getColor(context, R.color.braroto_green)
                    )
                bgChartColor =
                    getColor(
                        R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_chart_bgColor,
                        ContextCompat.getColor(context, R.color.bg_chart)
                    )
            }
        }

        // Runs with or without attributes. When attributes were given, it repeats what the setters
        // already applied. Without them, it still sets progress to 0f and skips both null colors.
        configureChart()
    }

    /**
     * Reapplies the stored chart state in this order: progress, then background, then foreground.
     * Null colors are skipped.
     */
    private fun configureChart() {
        chart.progress = graphPercentage
        bgChartColor?.also {
            chart.bgColor = it
        }
        fgChartColor?.also {
            chart.fgColor = it
        }
    }
}
