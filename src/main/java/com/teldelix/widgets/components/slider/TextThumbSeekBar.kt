/*
 * A seek bar that draws a label on its thumb, made of the one-based progress and an optional
 * suffix from the progressText attribute. setThumb keeps the thumb drawable so that onDraw can
 * place the label at the thumb's centre after the bar itself is drawn.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class TextThumbSeekBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = androidx.appcompat.R.attr.seekBarStyle)
    : AppCompatSeekBar(context, attributeSet, defStyle) {

    private lateinit var mThumb: Drawable
    private val mTextPaint: TextPaint
    var propertyProgressText = ""

    /**
     * Each read returns a new Rect, so every draw fills a fresh one.
     */
    private val mBounds: Rect
        get() {
            return Rect()
        }

    init {
        attributeSet?.let {
            context.styledAttrs(it, R.styleable.TextThumbSeekBar) {
                propertyProgressText = getString(R.styleable.TextThumbSeekBar_progressText) ?: ""
            }
        }
        mTextPaint = TextPaint().apply {
            color = Color.WHITE
            textSize = resources.getDimensionPixelSize(com.teldelix.widgetsdemo.R.dimen.text_size_17).toFloat()
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Progress 0 with the suffix km gives the label 1 km.
        val text = (progress + 1).toString() + " " + propertyProgressText
        val bounds = mBounds
        mTextPaint.getTextBounds(text, 0, text.length, bounds)
        // Half the view height plus half the text height roughly centres the text vertically; it
        // is then raised a further 5 px.
        val baseline = (height / 2f) + (bounds.height() / 2f)
        val centerX = mThumb.bounds.exactCenterX() +  (bounds.width()/4)
        canvas?.drawText(text, centerX, (baseline - 5), mTextPaint)
    }

    override fun setThumb(thumb: Drawable?) {
        super.setThumb(thumb)
        thumb?.let{
            mThumb = it
        }
    }
}
