package com.teldelix.widgets.components.pinKeyboard.keyboard

/**
 * Width of the keys block: the whole parent, or the fixed pin_container_buttons width.
 */
enum class LayoutWidth {
    MATCH_PARENT, CONTAINED
}
