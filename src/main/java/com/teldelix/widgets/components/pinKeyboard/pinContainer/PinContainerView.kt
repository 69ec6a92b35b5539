/*
 * Shows the progress of PIN entry as a row of views inside a LinearLayout, and receives key
 * presses as a PinKeyboardListener. keyPressed edits the shared pin list, then refreshCircles
 * copies that list into the current child views, then the completion listener and onPinChanged are
 * notified. Each configuration setter rebuilds every child through prepareContainer and then
 * re-applies the current pin. The children are either one PinElementView per allowed digit, with
 * an optional separator in the middle, or a single TextView for TYPE_FREENUMBERS.
 */
package com.teldelix.widgets.components.pinKeyboard.pinContainer

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardListener
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgetsdemo.R

open class PinContainerView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), PinKeyboardListener {

    // FILLED gives each cell the full-circle drawable and black digit text; STROKED gives the
    // bordered drawable and the colour from ColorUtils.getBrarotoBlue.
    enum class IndicatorStyle { FILLED, STROKED }

    val DEFAULT_STYLE: IndicatorStyle = IndicatorStyle.FILLED
    val SPLIT_CHAR_BY = " / "

    companion object {
        /**
         * TYPE_NUMBER shows the typed digits, TYPE_PIN shows only circles, and TYPE_FREENUMBERS
         * replaces the cells with one text line.
         */
        const val TYPE_PIN = 0
        const val TYPE_NUMBER = 1
        const val TYPE_FREENUMBERS = 2
    }

    // Holds the digits in entry order; keyPressed never grows it past limit.
    internal var pin: MutableList<Int> = mutableListOf()

    // Must be above zero, or the rebuild in prepareContainer throws.
    var limit: Int = 4
        set(value) {
            field = value
            prepareContainer()
        }

    var tint: Int = Color.WHITE
        set(value) {
            field = value
            prepareContainer()
        }

    var split: Boolean = false
        set(value) {
            field = value
            prepareContainer()
        }

    var indicatorStyle = DEFAULT_STYLE
        set(value) {
            field = value
            prepareContainer()
        }

    var containerType = TYPE_PIN
        set(value) {
            field = value
            prepareContainer()
        }

    private var listener: PinCompleteListener? = null
    var onPinChanged: ((pin: MutableList<Int>) -> Unit)? = null

    // Makes pinCompleted fire once each time the pin fills; it is cleared when a key press leaves
    // the pin below limit.
    private var pinCompletedCalled = false

    // The container is built once with defaults, and each attribute found runs its setter, so
    // inflation can rebuild the children several times.
    init {
        gravity = Gravity.CENTER
        prepareContainer()
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.PinContainerView, 0, 0)
            if (ta.hasValue(R.styleable.PinContainerView_limit)) {
                limit = ta.getInteger(R.styleable.PinContainerView_limit, 4)
            }
            if (ta.hasValue(R.styleable.PinContainerView_circleTint)) {
                tint = ta.getColor(R.styleable.PinContainerView_circleTint, Color.WHITE)
            }

            if (ta.hasValue(R.styleable.PinContainerView_split)) {
                split = ta.getBoolean(R.styleable.PinContainerView_split, false)
            }

            if (ta.hasValue(R.styleable.PinContainerView_containerType)) {
                containerType = ta.getInt(R.styleable.PinContainerView_containerType, TYPE_PIN)
            }

            if (ta.hasValue(R.styleable.PinContainerView_indicatorStyle)) {
                // The stored integer is used as an enum ordinal: 0 is FILLED and 1 is STROKED.
                indicatorStyle = IndicatorStyle.values()[ta.getInteger(R.styleable.PinContainerView_indicatorStyle, DEFAULT_STYLE.ordinal)]
            }
            ta.recycle()
        }
    }

    // Builds one digit cell and picks the circle drawable from the current indicatorStyle.
    private fun getElement(): View {
        val view = PinElementView(context)
        view.showNumber = containerType == TYPE_NUMBER
        val circle = view.findViewById<ImageView>(R.id.pinElementCircle)
        circle.background = ContextCompat.getDrawable(context, if (indicatorStyle === IndicatorStyle.FILLED) R.drawable.pin_container_element_full_circle else R.drawable.pin_container_element_with_border)
        return view
    }

    private fun getFreeTextContainer(): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pin_container_free_text_size))
            // Caps the text at limit characters.
            filters = arrayOf(InputFilter.LengthFilter(limit))
            maxLines = 1
        }
    }

    // Discards all children and rebuilds them from the current settings, so anything added to this
    // layout from outside is lost.
    private fun prepareContainer() {

        // The check runs before removeAllViews, so a bad limit leaves the old children in place.
        if (limit <= 0) {
            throw IndexOutOfBoundsException("El límite debe ser mayor que 0")
        }

        removeAllViews()

        if (containerType == TYPE_FREENUMBERS) {
            addView(getFreeTextContainer())
        } else {
            for (i in 0 until limit) {
                // The separator goes before the middle element
                if (split && i == (Math.floor(limit / 2.0).toInt())) {
                    addView(createSplitView())
                }
                addView(getElement())
            }
        }

        refreshCircles()
    }

    // Walks every child but counts only PinElementViews, so the separator never takes a digit. The
    // first pin.size cells get a digit and a colour, and the rest are emptied. Example: pin [7,1]
    // with four cells fills cells 0 and 1 and clears cells 2 and 3.
    private fun refreshCircles() {
        if (containerType != TYPE_FREENUMBERS) {
            var position = 0
            for (i in 0 until childCount) {
                if (getChildAt(i) is PinElementView) {
                    if (position < pin.size) {
                        (getChildAt(i) as PinElementView).setText(pin[position].toString(10))
                        (getChildAt(i) as PinElementView).setTextColor(if (indicatorStyle === IndicatorStyle.FILLED) ContextCompat.getColor((getChildAt(i) as PinElementView).context, R.color.braroto_black)
                        else ColorUtils.getBrarotoBlue((getChildAt(i) as PinElementView).context))
                        position++
                    } else {
                        (getChildAt(i) as PinElementView).setText("")
                    }
                }
            }
        } else {
            if (getChildAt(0) is TextView) {
                (getChildAt(0) as TextView).text = pinJoiner(pin)
            }
        }
    }

    // A negative value acts as a delete: it removes the last digit and does nothing on an empty
    // pin. A digit pressed when the pin is full is ignored. Example with limit 4: the fourth digit
    // sends pinCompleted(pin, true); a fifth press changes nothing and sends no callback; a delete
    // leaves 3 digits and re-arms the flag. onPinChanged runs on every press, even ignored ones.
    override fun keyPressed(value: Int) {
        if (value < 0) {
            if (pin.size > 0)
                pin.removeAt(pin.lastIndex)
        } else if (pin.size < limit) {
            pin.add(value)
        }
        refreshCircles()
        val lastIsPressed = pin.size == limit
        if (lastIsPressed && !pinCompletedCalled) {
            pinCompletedCalled = true
            // Passes the internal list itself, so later key presses change what the listener
            // holds.
            listener?.pinCompleted(pin, lastIsPressed)
        } else if (pin.size < limit) {
            pinCompletedCalled = false
        }
        onPinChanged?.invoke(pin)
    }

    // Notifies the listener with completion false before the cells are redrawn empty.
    fun resetPin() {
        pin.clear()
        listener?.pinCompleted(pin, false)
        refreshCircles()
    }

    fun setPinCompleteListener(listener: PinCompleteListener) {
        this.listener = listener
    }

    private fun createSplitView(): View {
        return TextView(context).apply {
            // Zero width with weight 1 makes the separator take the horizontal space left over by
            // the cells.
            layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            gravity = Gravity.CENTER
            text = SPLIT_CHAR_BY
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.pin_container_split_size))
            setTextColor(if (indicatorStyle === IndicatorStyle.FILLED) ContextCompat.getColor(context, R.color.braroto_black) else ColorUtils.getBrarotoBlue(context))
        }
    }
}
