/*
 * Shows a PIN being entered, driven by key presses from a pin keyboard, and reports to a listener
 * when it fills up. Entered digits are kept in `pin`. Changing `limit`, `tint`, `split` or
 * `containerType` rebuilds every child view through `prepareContainer`, which then calls
 * `refreshCircles` to copy `pin` back into the new views. `keyPressed` adds or removes a digit,
 * redraws, and fires the listener once when the count reaches `limit`. `resetPin` empties `pin`
 * and re-arms that one-time notification.
 */
package com.elroro.coreui.widgets.pincontainer

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elroro.R
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboardListener
import com.elroro.coreutils.extensions.pinJoiner

class PinContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): LinearLayout(context, attrs, defStyle), PinKeyboardListener {

    /**
     * Holds at most `limit` digits, because `keyPressed` stops adding once that count is reached.
     */
    internal var pin = mutableListOf<Int>()
    private var listener: PinCompleteListener? = null
    /**
     * Set on the first completion and cleared only by `resetPin`, so deleting a digit and typing
     * it again does not notify a second time.
     */
    private var pinCompletedCalled = false
    /**
     * A value of zero or less makes the setter throw from `prepareContainer`.
     */
    var limit: Int = 4
    set(value) {
        field = value
        prepareContainer()
    }
    var tint: Int = -1
    set(value) {
        field = value
        prepareContainer()
    }
    var split: Boolean = false
    set(value) {
        field = value
        prepareContainer()
    }
    var containerType = TYPE_PIN
    set(value) {
        field = value
        prepareContainer()
    }

    companion object {
        const val TYPE_PIN = 1
        const val TYPE_NUMBER = 2
        const val TYPE_FREENUMBERS = 3
    }


    /**
     * `prepareContainer` first runs with the default values. Each XML attribute that is present
     * then goes through its setter, which rebuilds the children again.
     */
    init {
        gravity = Gravity.CENTER
        prepareContainer()

        attrs?.let { notNullAttr ->
            val a = context.obtainStyledAttributes(
                notNullAttr,
                R.styleable.PinContainer, 0, 0
            )

            if (a.hasValue(R.styleable.PinContainer_limit)) {
                limit = a.getInteger(R.styleable.PinContainer_limit, 4)
            }
            if (a.hasValue(R.styleable.PinContainer_circleTint)) {
                tint = a.getColor(R.styleable.PinContainer_circleTint, Color.WHITE)
            }
            if (a.hasValue(R.styleable.PinContainer_split)) {
                split = a.getBoolean(R.styleable.PinContainer_split, false)
            }
            if (a.hasValue(R.styleable.PinContainer_container_type)) {
                containerType = a.getInt(R.styleable.PinContainer_container_type, TYPE_PIN)
            }
            a.recycle()
        }
    }

    private fun getElement(): View {
        val element = PinElement(context)
        element.setTint(tint)
        // Only `TYPE_NUMBER` shows the digits themselves, while `TYPE_PIN` elements get
        // `showNumber` false.
        element.showNumber = containerType == TYPE_NUMBER
        return element
    }

    /**
     * Metodo para obtener un campo de numeros libres
     */
    private fun getFreeTextContainer():TextView{
        val resul = TextView(context)
        val lp = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        resul.layoutParams = lp
        resul.gravity = Gravity.CENTER
        resul.setPadding(0, 0, 0, 0)
        resul.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pin_container_free_text_size))
        // Caps the displayed text at `limit` characters.
        resul.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
        resul.maxLines = 1
        return resul
    }

    private fun getSplit(): View {
        val resul = TextView(context)
        // Zero width with weight 1 lets the separator share the row's free space.
        val lp = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        resul.layoutParams = lp
        resul.gravity = Gravity.CENTER
        resul.text = resources.getString(R.string.pin_container_split_char)
        resul.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.pin_container_split_size))
        return resul
    }

    private fun prepareContainer() {
        if (limit <= 0) {
            throw IndexOutOfBoundsException("El límite debe ser mayor que 0")
        }
        removeAllViews()
        if (containerType != TYPE_FREENUMBERS) {
            for (i in 0 until limit) {
                // Inserts the separator before element floor(limit/2). For limit 4 that is index
                // 2, giving e e | e e. For limit 5, floor(2.5) is also 2, giving e e | e e e.
                if (split && i == Math.floor((limit.toDouble() / 2)).toInt()) {
                    addView(getSplit())
                }
                addView(getElement())
            }
        }else{
            addView(getFreeTextContainer())
        }
        refreshCircles()
    }

    private fun refreshCircles() {
        if (containerType != TYPE_FREENUMBERS) {
            var count = 0
            // `count` only advances on `PinElement` children, so the separator view never takes a
            // digit.
            for (i in 0 until childCount) {
                if (getChildAt(i) is PinElement) {
                    if (count < pin.size) {
                        (getChildAt(i) as PinElement)
                            .setText(pin[count].toString(10))
                        count++
                    } else {
                        (getChildAt(i) as PinElement).setText("")
                    }
                }
            }
        } else {
            // In free-number mode `prepareContainer` adds a single child, so it is always at index
            // 0.
            if (getChildAt(0) is TextView) {
                (getChildAt(0) as TextView).text = pin.pinJoiner()
            }

        }
    }

    override fun keyPressed(value: Int) {
        // A negative value acts as backspace, and it does nothing when `pin` is empty.
        // Non-negative values beyond `limit` are dropped.
        if (value < 0) {
            if (pin.size > 0) {
                pin.removeAt(pin.lastIndex)
            }
        } else if (pin.size < limit) {
            pin.add(value)
        }
        refreshCircles()
        (pin.size >= limit).also {isComplete ->
            if (isComplete && !pinCompletedCalled) {
                pinCompletedCalled = true
                // The listener gets the live `pin` list, so later key presses and `resetPin`
                // change what it holds.
                listener?.pinCompleted(pin, isComplete)
            }
        }

    }

    fun resetPin() {
        pinCompletedCalled = false
        pin.clear()
        // Notifies with false on every reset, even if the PIN never reached completion.
        listener?.pinCompleted(pin, false)
        refreshCircles()
    }

    fun setPinCompleteListener(listener: PinCompleteListener) {
        this.listener = listener
    }
}
