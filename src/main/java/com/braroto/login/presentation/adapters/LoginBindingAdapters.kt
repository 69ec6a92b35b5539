package com.braroto.login.presentation.adapters

import android.view.View

/**
 * Binding adapters of the login layouts.
 */
object LoginBindingAdapters {

    /**
     * The fingerprint access shows only while fingerprint login is on.
     */
    @JvmStatic
    fun setTooltipVisibility(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
