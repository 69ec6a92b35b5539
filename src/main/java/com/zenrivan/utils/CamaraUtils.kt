package com.zenrivan.utils

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Image helpers of the uploads.
 */
object CamaraUtils {

    /** The bitmap turned by the given degrees (clockwise). */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
