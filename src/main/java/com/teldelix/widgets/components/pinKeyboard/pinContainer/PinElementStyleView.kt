package com.teldelix.widgets.components.pinKeyboard.pinContainer

/**
 * TEXT draws the element without a background; BACKGROUND uses the theme's
 * pin_keyboard_background_widget.
 */
enum class PinElementStyleView {
    TEXT, BACKGROUND
}
