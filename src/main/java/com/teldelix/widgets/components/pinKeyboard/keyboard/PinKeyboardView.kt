/*
 * Inflates a numeric keypad, collects its key views in one list and reports each click to one
 * registered listener as an integer parsed from the clicked view's tag. Each styling property
 * (button tint, text colour, font, keys-container width, delete-button form) applies itself to the
 * key list or specific children in its setter. The keys list is filled in init before anything
 * uses it, because the setters iterate it. Kotlin property initializers skip setters, so the
 * defaults only reach the views when a property is assigned or through prepareKeys.
 */
package com.teldelix.widgets.components.pinKeyboard.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.teldelix.widgetsdemo.R

/**
 * Default ConstraintLayout that instances the buttons & logic
 */
@VisibleForTesting
internal open class PinKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val DEFAULT_PIN_DELETE_BUTTON_STYLE: PinDeleteButtonStyle = PinDeleteButtonStyle.ICON
    private val DEFAULT_PIN_CONTAINER_BUTTONS_STYLE: LayoutWidth = LayoutWidth.CONTAINED
    /**
     * Holds the digit buttons and both delete-button views; tint reaches all of them, while text
     * colour and font reach only TextView instances, and Button is one but ImageButton is not.
     */
    private var keys: List<View>
    private var listener: PinKeyboardListener? = null

    /**
     * New backgroundTintList for the PIN buttons
     * Defaults to white
     */
    @ColorRes
    var buttonsColor: Int = R.color.white
        set(value) {
            field = value
            keys.forEach {
                // The stored resource id is resolved against the current theme, e.g. R.color.white
                // tints every key white.
                it.backgroundTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        resources, buttonsColor, context.theme
                    )
                )
            }
        }

    /**
     * Layout width main layout
     */
    var layoutWidth: LayoutWidth = DEFAULT_PIN_CONTAINER_BUTTONS_STYLE
        set(value) {
            field = value
            var layoutParams = findViewById<ConstraintLayout>(R.id.keysContainer).layoutParams
            // The cast requires keysContainer to sit inside a ConstraintLayout; any other parent
            // type makes it throw ClassCastException.
            layoutParams as LayoutParams
            if (layoutWidth == LayoutWidth.MATCH_PARENT) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // The contained width comes from the pin_container_buttons dimension in pixels,
                // truncated by toInt.
                layoutParams.width =
                    resources.getDimension(R.dimen.pin_container_buttons).toInt()
            }
            // Reassigning layoutParams requests a new layout, which is what makes the width change
            // take effect.
            findViewById<ConstraintLayout>(R.id.keysContainer).layoutParams = layoutParams
        }

    /**
     * Button style for delete button
     */
    var pinDeleteButtonStyle: PinDeleteButtonStyle = DEFAULT_PIN_DELETE_BUTTON_STYLE
        set(value) {
            field = value
            // The setter hides with INVISIBLE, keeping the hidden button's space, whereas
            // prepareKeys uses GONE.
            if (value == PinDeleteButtonStyle.TEXT) {
                findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = VISIBLE
                findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = INVISIBLE
            } else {
                findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = INVISIBLE
                findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = VISIBLE
            }
        }

    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            keys.forEach {
                // The image delete button is not a TextView, so only Buttons and the text delete
                // button change colour.
                if (it is TextView) {
                    it.setTextColor(textColor)
                }
            }
        }

    var font: Typeface? = Typeface.create("sans-serif", Typeface.NORMAL)
        set(value) {
            field = value
            // A null font leaves the keys' current typefaces as they are.
            if (value != null) {
                keys.forEach {
                    if (it is TextView) {
                        it.typeface = font
                    }
                }
            }
        }

    init {
        inflate(context, R.layout.fragment_pin_keyboard_widget, this)

        keys = listOf(
            findViewById(R.id.ibPinKey00) as Button,
            findViewById(R.id.ibPinKey01) as Button,
            findViewById(R.id.ibPinKey02) as Button,
            findViewById(R.id.ibPinKey03) as Button,
            findViewById(R.id.ibPinKey04) as Button,
            findViewById(R.id.ibPinKey05) as Button,
            findViewById(R.id.ibPinKey06) as Button,
            findViewById(R.id.ibPinKey07) as Button,
            findViewById(R.id.ibPinKey08) as Button,
            findViewById(R.id.ibPinKey09) as Button,
            findViewById(R.id.ibPinKey00) as Button,
            findViewById(R.id.ibtTextPinKeyBack) as TextView,
            findViewById(R.id.ibImagePinKeyBack) as ImageButton
        )

        prepareKeys()
    }

    private fun prepareKeys() {
        keys.forEach {
            // All keys share this view as their click handler, so onClick tells them apart only by
            // their tags.
            it.setOnClickListener(this)
        }

        // This runs in init, before any setter, so it uses the initial ICON value: the image shows
        // and the text view is GONE.
        if (pinDeleteButtonStyle == PinDeleteButtonStyle.TEXT) {
            findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = VISIBLE
            findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = GONE
        } else if (pinDeleteButtonStyle == PinDeleteButtonStyle.ICON) {
            findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = VISIBLE
            findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = GONE
        }
    }

    override fun onClick(v: View?) {
        // Untagged views are ignored, and a tag must be a numeric String: "7" calls keyPressed(7),
        // while a non-numeric tag makes parseInt throw; with no listener nothing happens.
        v?.tag?.let {
            listener?.keyPressed(Integer.parseInt(it as String))
        }
    }

    /**
     * Pass the pressed tag to other components
     */
    fun setOnKeyPressedListener(listener: PinKeyboardListener) {
        // Replaces any earlier listener, so only one receives presses at a time.
        this.listener = listener
    }
}
