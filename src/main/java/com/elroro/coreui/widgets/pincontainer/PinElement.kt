package com.elroro.coreui.widgets.pincontainer

import android.content.res.ColorStateList
import android.widget.ImageView
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinElementView
import com.teldelix.widgetsdemo.R

/** A digit place of a PinContainer: the widgets' PIN element. */
typealias PinElement = PinElementView

/** Tints the element's circle; -1 keeps its own colour. */
fun PinElement.setTint(tint: Int) {
    if (tint != -1) {
        findViewById<ImageView>(R.id.pinElementCircle).imageTintList = ColorStateList.valueOf(tint)
    }
}
