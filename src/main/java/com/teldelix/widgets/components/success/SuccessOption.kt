/*
 * Models the kinds of row a success layout can hold as a sealed hierarchy, with each subclass
 * fixing a distinct integer type from 1 to 6 that identifies it without a type check. Every
 * payload field has a default, so a row can be built with only the parts it shows.
 */
package com.teldelix.widgets.components.success

import android.view.View
import androidx.annotation.DrawableRes

sealed class SuccessOption(val type: Int) {
    object Header : SuccessOption(type = 1)
    class Amount(
        val amount: Long? = null,
        val currency: String? = null,
        val title: String? = null,
        val subtitle: String? = null
    ) : SuccessOption(type = 2)

    class Action(
        @DrawableRes val iconRes: Int? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val hasAction: Boolean = false,
        val showTopDivider: Boolean = true,
        val showBottomDivider: Boolean = false,
        val onClick: ((SuccessOption) -> Unit)? = null
    ) : SuccessOption(type = 3)

    class CustomView(val view: View? = null) : SuccessOption(type = 4)
    class AlternativeHeader(val messageResult: String? = null, val title: String? = null) :
        SuccessOption(type = 5)

    class Alert(
        val color: AlertColor = AlertColor.RED,
        val title: String? = null,
        val content: String? = null,
        val showDivider: Boolean = true
    ) : SuccessOption(type = 6)
}
