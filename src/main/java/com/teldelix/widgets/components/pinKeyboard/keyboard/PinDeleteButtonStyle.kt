package com.teldelix.widgets.components.pinKeyboard.keyboard

/**
 * The delete key shows an icon or a word.
 */
enum class PinDeleteButtonStyle {
    ICON, TEXT
}
