package com.elroro.coreui.widgets.pinkeyboard

import android.content.Context
import android.util.AttributeSet
import com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardView

/**
 * The PIN keyboard of the library's screens: the widgets' keyboard under the name their layouts
 * and bindings use.
 */
internal class PinKeyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PinKeyboardView(context, attrs, defStyleAttr)
