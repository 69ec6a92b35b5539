/*
 * Draws one PIN cell from an inflated layout that holds a circle image and a text view. When
 * showNumber is set, setText shows either the digit or the circle; otherwise the text stays hidden
 * and the circle's enabled state marks whether the cell is filled. The circle starts disabled, so
 * a new cell reads as empty. The style property optionally gives the cell a themed background.
 */
package com.teldelix.widgets.components.pinKeyboard.pinContainer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.teldelix.widgetsdemo.R

class PinElementView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    val DEFAULT_STYLE = PinElementStyleView.TEXT
    private val padding = context.resources.getDimension(R.dimen.pin_container_element_lateral_padding_widget)

    var showNumber = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pin_element_widget, this, true)
        val circle = findViewById<ImageView>(R.id.pinElementCircle)
        circle.isEnabled = false
    }

    // TEXT removes the background. Any other style reads pin_keyboard_background_widget from
    // R.style.AppTheme, not from the context's current theme, and uses that drawable.
    var style = DEFAULT_STYLE
        set(value) {
            field = value
            if (value == PinElementStyleView.TEXT) {
                background = null
            } else {
                val res = IntArray(1)
                res[0] = R.attr.pin_keyboard_background_widget
                val ta = context.theme.obtainStyledAttributes(R.style.AppTheme, res)
                val resId = ta.getResourceId(0, 0)
                ta.recycle()
                background = ContextCompat.getDrawable(context, resId)
            }
        }

    // A null or empty text means an empty cell. In number mode the text view is hidden but not
    // cleared of its colour, so a colour from setTextColor carries over to the next digit.
    fun setText(text: String?) {
        if (showNumber) {
            if (text.isNullOrEmpty()) {
                findViewById<TextView>(R.id.pinElementText).text = ""
                findViewById<ImageView>(R.id.pinElementCircle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.pinElementText).visibility = View.INVISIBLE
            } else {
                findViewById<TextView>(R.id.pinElementText).text = text
                findViewById<ImageView>(R.id.pinElementCircle).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.pinElementText).visibility = View.VISIBLE
            }
        } else {
            // The digit is never shown in circle mode; only the enabled flag changes.
            findViewById<TextView>(R.id.pinElementText).text = ""
            findViewById<ImageView>(R.id.pinElementCircle).isEnabled = !text.isNullOrEmpty()
            findViewById<TextView>(R.id.pinElementText).visibility = View.INVISIBLE
        }
    }

    fun setTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.pinElementText).setTextColor(color)
    }
}
