package com.teldelix.widgets.components.cards

import androidx.annotation.DrawableRes
import java.util.Locale

/**
 * The rows a PositionCardView can show below its header.
 */
sealed class CardItemType {
    class Info(@DrawableRes val iconRes: Int? = null, val info: String? = null) : CardItemType()

    class Suggestion(val info: String? = null) : CardItemType()

    class AdviseButton(
        @DrawableRes val iconRes: Int? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val textButton: String? = null,
        val block: () -> Unit = {}
    ) : CardItemType()

    class AdviseSwitch(
        @DrawableRes val iconRes: Int? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val block: (Boolean) -> Unit = {}
    ) : CardItemType()

    /**
     * progress is a percentage (0 to 100); amounts are shown grouped for localeFormat.
     */
    class Progress(
        val progress: Double? = null,
        val availableAmount: Double? = null,
        val consumedAmount: Double? = null,
        val currency: String = "",
        val labelAvailable: String? = null,
        val labelConsumed: String? = null,
        val localeFormat: Locale? = null
    ) : CardItemType()
}
