package com.teldelix.widgets.components.pinKeyboard.keyboard

/**
 * Receives each key of the PIN keyboard: the digit 0 to 9, or a negative value for delete.
 */
interface PinKeyboardListener {
    fun keyPressed(value: Int)
}
