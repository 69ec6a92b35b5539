/*
 * Provides data-binding adapters that turn a nullable timestamp into text on a TextView, one
 * adapter per layout attribute. Each adapter sets empty text on null so a reused view does not
 * keep an old date. Two adapters take their patterns from AccountIntegrator.accountsProvider. The
 * third builds its own SimpleDateFormat from string resources and the configured locale.
 */
package com.quataro.adapters

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.quataro.R
import com.quataro.integration.AccountIntegrator
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.DateUtils

import java.text.SimpleDateFormat

/**
 * Custom data-binding-adapters for various views in the library.
 *
 */
object AccountBindingAdapters {

    /**
     * Sets the formatted expanded movement date in the given [TextView].
     */
    @BindingAdapter("movementDate")
    @JvmStatic
    fun setMovementDate(tv: TextView, date: Long?) {
        if (date == null) {
            tv.text = ""
            return
        }

        tv.text =
            DateUtils.formatDate(date, AccountIntegrator.accountsProvider.getMovementExpandedDateFormat(tv.context))
    }

    /**
     * Sets the formatted header date in the given [TextView].
     */
    @BindingAdapter("movementGroupDate")
    @JvmStatic
    fun setMovementGroupDate(tv: TextView, date: Long?) {
        if (date == null) {
            tv.text = ""
            return
        }

        tv.text =
            DateUtils.formatDate(date, AccountIntegrator.accountsProvider.getMovementHeaderDateFormat(tv.context))
    }

    /**
     * Formats only the time with the format_movements_time pattern, then places the result inside
     * the text_movements_time template string.
     */
    @BindingAdapter("movementTime")
    @JvmStatic
    fun setMovementTime(tv: TextView, date: Long?) {
        if (date == null) {
            tv.text = ""
            return
        }

        // A new formatter is built on each call, using the locale from
        // CoreUtils.configuration().localeFormat rather than the device default.
        val format = SimpleDateFormat(
            tv.context.resources.getString(R.string.format_movements_time),
            CoreUtils.configuration().localeFormat
        )
        tv.text = tv.context.resources.getString(R.string.text_movements_time, format.format(date))
    }
}
