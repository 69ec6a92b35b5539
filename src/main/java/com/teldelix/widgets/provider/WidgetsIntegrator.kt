package com.teldelix.widgets.provider

/**
 * What the app hands to the widgets library. The app may set contrastProvider when it lets the
 * user choose high contrast; while it is null, only the system setting counts.
 */
object WidgetsIntegrator {

    var contrastProvider: (() -> Boolean)? = null

    fun isContastEnabled(): Boolean? = contrastProvider?.invoke()
}
