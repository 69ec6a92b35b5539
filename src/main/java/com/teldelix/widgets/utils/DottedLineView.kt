package com.teldelix.widgets.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.teldelix.widgetsdemo.R

/**
 * A horizontal dotted line across the view's width, centred vertically.
 */
class DottedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.braroto_gray_light)
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 2
        pathEffect = DashPathEffect(floatArrayOf(strokeWidth, strokeWidth * 2), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, paint)
    }
}
