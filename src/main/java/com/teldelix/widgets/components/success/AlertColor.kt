package com.teldelix.widgets.components.success

/**
 * Colour of a success alert row: RED for important notes, YELLOW for notices.
 */
enum class AlertColor {
    RED, YELLOW
}
