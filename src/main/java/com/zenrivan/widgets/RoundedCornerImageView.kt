/*
 * ImageView that clips everything it draws to a rounded rectangle covering the whole view, with a
 * fixed corner radius of 30 pixels. Each constructor creates the Path, and onDraw rebuilds it from
 * the current size before drawing.
 */
package com.zenrivan.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

class RoundedCornerImageView : ImageView {

    private var path: Path? = null
    private var rect: RectF? = null // for enclosing round corners
    private val radius = 30f

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        rect = RectF(
            //	left, top, right, bottom
            0f, 0f, this.width.toFloat(), this.height.toFloat()
        )
        path?.apply {
            reset()
            // For a 200 by 100 view this gives rect 0,0,200,100 with 30 pixel corners. The radius
            // is in canvas pixels, not density-independent units.
            addRoundRect(rect!!, radius, radius, Path.Direction.CW)
            canvas.clipPath(this)
        }
        // The clip is set before super.onDraw, so the image itself is drawn inside the rounded
        // shape.
        super.onDraw(canvas)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }
}
