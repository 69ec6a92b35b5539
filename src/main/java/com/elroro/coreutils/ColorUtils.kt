package com.elroro.coreutils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.elroro.R

/**
 * The brand colours the library's screens paint with.
 */
object ColorUtils {

    @JvmStatic
    @ColorRes
    fun getBrarotoBlueRes(context: Context): Int = R.color.braroto_blue

    @JvmStatic
    @ColorInt
    fun getBrarotoBlue(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_blue)

    @JvmStatic
    @ColorInt
    fun getBrarotoBlueDark(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_blue_dark)

    @JvmStatic
    @ColorInt
    fun getBrarotoGray(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_gray)

    @JvmStatic
    @ColorInt
    fun getBrarotoGrayXLight(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_gray_xlight)

    @JvmStatic
    @ColorInt
    fun getBrarotoGreen(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_green)

    @JvmStatic
    @ColorInt
    fun getBrarotoGreenDark(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_green_dark)

    @JvmStatic
    @ColorInt
    fun getBrarotoRed(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_red)

    @JvmStatic
    @ColorInt
    fun getBrarotoRedDark(context: Context): Int = ContextCompat.getColor(context, R.color.braroto_red_dark)
}
