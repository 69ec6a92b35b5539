/*
 * Small widget helpers: Spanish-locale number formatting, bitmap loading from a content uri, and
 * dimension lookup.
 */
package com.teldelix.widgets.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.DimenRes
import java.io.FileNotFoundException
import java.text.NumberFormat
import java.util.Locale

val DEFAULT_LOCALE_FORMAT = Locale("es", "ES")

/**
 * Groups digits per locale; for example 1234567 gives "1.234.567" under es-ES.
 */
fun formatAmount(amount: Int, localeFormat: Locale? = null): String {
    val formatter = NumberFormat.getNumberInstance(localeFormat ?: DEFAULT_LOCALE_FORMAT)
    return formatter.format(amount)
}

/**
 * Returns null when the stream is absent, undecodable or not found, and use closes it; other
 * exceptions propagate.
 */
fun getContactBitmapFromURI(context: Context, uri: Uri): Bitmap? {
    var result: Bitmap? = null
    try {
        context.contentResolver.openInputStream(uri)?.use {
            result = BitmapFactory.decodeStream(it)
        }
    } catch (e: FileNotFoundException) {
        // No readable content for this uri: return null
    }
    return result
}

fun Context.getDimenInPixelSize(@DimenRes dimenRes: Int): Int =
    resources.getDimensionPixelSize(dimenRes)

/**
 * JvmName avoids a JVM signature clash with the top-level formatAmount.
 */
@JvmName("formatIntAmount")
fun Int.formatAmount(localeFormat: Locale? = null): String = formatAmount(this, localeFormat)
