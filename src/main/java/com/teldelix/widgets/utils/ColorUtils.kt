package com.teldelix.widgets.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.teldelix.widgetsdemo.R

/**
 * The brand colours the widgets paint with.
 */
object ColorUtils {

    @JvmStatic
    @ColorInt
    fun getBrarotoBlue(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_blue)

    @JvmStatic
    @ColorInt
    fun getBrarotoGray(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_gray)

    @JvmStatic
    @ColorInt
    fun getBrarotoRed(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_red)
}
