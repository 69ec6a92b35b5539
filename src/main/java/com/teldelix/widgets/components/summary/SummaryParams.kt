package com.teldelix.widgets.components.summary

import android.graphics.drawable.Drawable

/**
 * What SummaryView shows: the new limit and its monthly fee, the slider of the limit range and
 * the optional protection notice.
 */
class SummaryParams(
    val currentLimit: Double,
    val fixedMonthlyFee: String,
    val sliderLimitParams: SliderLimitParams,
    val iconDrawable: Drawable? = null,
    val hasSecurityProtection: Boolean = false,
    val onMoreInfoClicked: (() -> Unit)? = null
) {
    class SliderLimitParams(
        val min: Int,
        val max: Int,
        val gap: Int,
        val currency: String,
        val staticLabel: String,
        val dynamicLabel: String
    )
}
