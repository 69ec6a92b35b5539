/*
 * Draws a circular progress ring: a full background circle with a foreground arc over it, sized
 * from the smaller measured side. Setting progress clamps it to 0..1 and redraws. Setting stroke
 * widths or colors updates the matching Paint and requests a redraw and layout. onMeasure computes
 * the circle bounds that onDraw reads. In init the paints are created before XML attributes are
 * applied, because the property setters write into those paints.
 */
package com.teldelix.widgets.components.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

import kotlin.math.max
import kotlin.math.min

class ProgressCircleChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Angle -90 is the 12 o'clock position in Canvas arc coordinates.
     */
    private val BEGINNING_ANGLE = -90f
    private val MAX_PROGRESS = 1f
    private var MIN_PROGRESS = 0f

    var progress: Float = 0f
        set(value) {
            field = value
            // An out-of-range value is assigned again through this setter, so one extra pass
            // stores the clamped value; for example 1.5 becomes 1 and -0.2 becomes 0.
            checkProgress()
            invalidate()
        }

    var fgStrokeWidth = 10
        set(value) {
            // A negative width is stored as 0.
            field = if (value > 0) value else 0
            fgPaint.strokeWidth = field.toFloat()
            invalidate()
            requestLayout()
        }

    var bgStrokeWidth = 10
        set(value) {
            field = if (value > 0) value else 0
            bgPaint.strokeWidth = field.toFloat()
            invalidate()
            requestLayout()
        }

    var fgColor: Int = Color.DKGRAY
        set(value) {
            field = value
            fgPaint.color = value
            invalidate()
            requestLayout()
        }

    var bgColor: Int = Color.GRAY
        set(value) {
            field = value
            bgPaint.color = value
            invalidate()
            requestLayout()
        }

    private val mRectF = RectF()
    private lateinit var fgPaint: Paint
    private lateinit var bgPaint: Paint

    /**
     * Clamps progress to the MIN_PROGRESS..MAX_PROGRESS range by assigning through the progress
     * setter.
     */
    private fun checkProgress() {
        if (progress < MIN_PROGRESS) {
            progress = MIN_PROGRESS
        } else if (progress > MAX_PROGRESS) {
            progress = MAX_PROGRESS
        }
    }

    /**
     * Must run before any stroke-width or color setter, since those setters touch the lateinit
     * paints.
     */
    private fun initPaints() {
        fgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = fgStrokeWidth.toFloat()
            color = fgColor
        }
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = bgStrokeWidth.toFloat()
            color = bgColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is a complete circle, and the foreground arc is drawn over it.
        canvas.drawOval(mRectF, bgPaint)
        // The sweep is progress times 360, clockwise from the top; for example 0.25 gives 90
        // degrees, ending at 3 o'clock.
        val angle = progress * 360
        canvas.drawArc(mRectF, BEGINNING_ANGLE, angle, false, fgPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minSize = min(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
        )

        // The bounds are inset by half the thicker stroke so the stroke stays inside the view.
        // Integer division rounds down, so widths 15 and 10 give 7.
        val max = max(fgStrokeWidth, bgStrokeWidth) / 2
        val offsetProgress = max.toFloat()
        // For example, a 200x300 spec with strokes 10 and 20 gives the bounds (10, 10, 190, 190).
        val offsetCanvas = (minSize - max).toFloat()
        mRectF.set(
                offsetProgress,
                offsetProgress,
                offsetCanvas,
                offsetCanvas
        )

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        initPaints()
        attrs?.let {
            styledAttrs(context, it, R.styleable.ProgressCircleChartView) {
                progress = getFloat(R.styleable.ProgressCircleChartView_ProgressCircleChartView_progress, progress)
                // Negative dimension values are mapped to 0 before they reach the setter.
                fgStrokeWidth = getDimensionPixelSize(R.styleable.ProgressCircleChartView_ProgressCircleChartView_fgStrokeWidth, fgStrokeWidth).let { size ->
                    if (size < 0) return@let 0
                    size
                }
                bgStrokeWidth = getDimensionPixelSize(R.styleable.ProgressCircleChartView_ProgressCircleChartView_bgStrokeWidth, bgStrokeWidth).let { size ->
                    if (size < 0) return@let 0
                    size
                }
                bgColor = getColor(R.styleable.ProgressCircleChartView_ProgressCircleChartView_bgColor, bgColor)
                fgColor = getColor(R.styleable.ProgressCircleChartView_ProgressCircleChartView_fgColor, fgColor)
            }
        }
        checkProgress()
    }
}
