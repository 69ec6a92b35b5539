/*
 * Combines a PIN keyboard and a PIN container from one inflated layout, and routes the keyboard's
 * key presses straight into the container. Each public property stores its value and pushes it to
 * the child views in its setter, so the children follow whatever the properties say. The init
 * block inflates the layout first, then connects the listener, then reads the XML attributes
 * through the same setters. The setters look up inflated children, so no property may be assigned
 * before inflation. keyboardStyle switches keyboard colours, width, font, delete-button form,
 * indicator style and the top spacer together.
 */
package com.teldelix.widgets.components.pinKeyboard

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.teldelix.widgets.components.pinKeyboard.keyboard.LayoutWidth
import com.teldelix.widgets.components.pinKeyboard.keyboard.PinDeleteButtonStyle
import com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardView
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

/**
 * PinKeyboard & PinContainer Wrapper
 * This viewGroup allows communication between views
 */
class PinKeyboardWrapperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily; the first access is in init after inflation, so the cached reference is
     * the inflated container.
     */
    val pinContainer by lazy { findViewById<PinContainerView>(R.id.pinContainer) }
    /**
     * These defaults serve both as the properties' initial values and as fallbacks when an XML
     * attribute is absent.
     */
    private val DEFAULT_PIN_LIMIT: Int = 4
    private val DEFAULT_PIN_SPLIT: Boolean = false
    private val DEFAULT_PIN_TYPE: PinContainerType = PinContainerType.PIN
    private val DEFAULT_STYLE: KeyboardWrapperStyle = KeyboardWrapperStyle.FLAT

    /**
     * Container type for the PIN
     * @see PinContainerView#setContainerType
     */
    enum class PinContainerType {
        PIN, NUMBERS, FREENUMBERS
    }

    enum class KeyboardWrapperStyle {
        MINIMAL, FLAT
    }

    /**
     * Only a non-null listener is forwarded, so assigning null clears the field but leaves the
     * container holding its previous listener.
     */
    var onCompleteListener: PinCompleteListener? = null
        set(value) {
            field = value
            if (value != null) {
                pinContainer.setPinCompleteListener(value)
            }
        }

    /**
     * Changes pin keyboard view styles, depending on the given attr
     */
    var keyboardStyle: KeyboardWrapperStyle = DEFAULT_STYLE
        set(value) {
            field = value
            // Both branches set the same group of child properties, so switching style overwrites
            // every setting the other style made.
            if (value == KeyboardWrapperStyle.MINIMAL) {
                findViewById<PinKeyboardView>(R.id.pinKeyboard).apply {
                    buttonsColor = R.color.white
                    layoutWidth = LayoutWidth.CONTAINED
                    textColor = Color.BLACK
                    font = Typeface.create("sans-serif-thin", Typeface.NORMAL)
                    pinDeleteButtonStyle = PinDeleteButtonStyle.ICON
                }
                pinContainer.indicatorStyle = PinContainerView.IndicatorStyle.FILLED
                findViewById<Space>(R.id.pinTopSpace).visibility = View.VISIBLE
            } else {
                findViewById<PinKeyboardView>(R.id.pinKeyboard).apply {
                    buttonsColor = R.color.braroto_gray_xxlight
                    layoutWidth = LayoutWidth.MATCH_PARENT
                    textColor = ColorUtils.getBrarotoBlue(context)
                    // Inside apply this lookup runs on the keyboard itself; only this branch
                    // recolours the text delete button, and MINIMAL hides that button in favour of
                    // the icon.
                    findViewById<TextView>(R.id.ibtTextPinKeyBack).setTextColor(
                        ContextCompat.getColor(
                            context, R.color.braroto_black
                        )
                    )
                    font = Typeface.create("sans-serif", Typeface.NORMAL)
                    pinDeleteButtonStyle = PinDeleteButtonStyle.TEXT
                }
                pinContainer.indicatorStyle = PinContainerView.IndicatorStyle.STROKED
                // GONE, unlike INVISIBLE, lets the layout reclaim the spacer's room.
                findViewById<Space>(R.id.pinTopSpace).visibility = View.GONE
            }
        }

    /**
     * How many keys will the user have to input
     * Defaults to 4
     * @see PinContainerView#setLimit
     */
    var pinLimit: Int = DEFAULT_PIN_LIMIT
        set(value) {
            field = value
            // The value reaches the container unchanged, so the container's own limit handling
            // decides what happens with it.
            pinContainer.limit = value
        }

    /**
     * Split the PIN representation
     * Defaults to false
     * @see PinContainerView#setSplit
     */
    var pinSplit: Boolean = DEFAULT_PIN_SPLIT
        set(value) {
            field = value
            pinContainer.split = value
        }

    /**
     * PIN container type
     * Defaults to pin type
     * @see PinContainerType
     * @see PinContainerView#setContainerType
     */
    var pinContainerType: PinContainerType = DEFAULT_PIN_TYPE
        set(value) {
            field = value
            // The container takes an Int, so the ordinal is passed: PIN 0, NUMBERS 1, FREENUMBERS
            // 2; reordering the enum changes what the container receives.
            pinContainer.containerType = value.ordinal
        }

    init {
        inflate(getContext(), R.layout.pin_keyboard_view_widget, this)
        // Every key press goes to the container, which therefore serves as the keyboard's
        // PinKeyboardListener.
        findViewById<PinKeyboardView>(R.id.pinKeyboard).setOnKeyPressedListener(pinContainer)

        if (attrs != null) {
            // Enum attributes are stored as ordinals and mapped back with values(), e.g. a missing
            // keyboardStyle yields FLAT.ordinal 1, which gives FLAT; each value goes through its
            // setter so the children update as at runtime.
            context.styledAttrs(attrs, R.styleable.PinKeyboardWrapperView) {
                keyboardStyle = KeyboardWrapperStyle.values()[it.getInt(
                    R.styleable.PinKeyboardWrapperView_keyboardStyle, DEFAULT_STYLE.ordinal
                )]

                pinLimit = it.getInt(R.styleable.PinKeyboardWrapperView_limit, DEFAULT_PIN_LIMIT)

                pinSplit = it.getBoolean(R.styleable.PinKeyboardWrapperView_split, DEFAULT_PIN_SPLIT)

                pinContainerType = PinContainerType.values()[it.getInt(
                    R.styleable.PinKeyboardWrapperView_containerType, DEFAULT_PIN_TYPE.ordinal
                )]
            }
        }
    }
}
