package com.teldelix.widgets.components.pinKeyboard.pinContainer

/**
 * The typed digits as one string, e.g. [1, 2, 3] gives "123".
 */
fun pinJoiner(pin: List<Int>): String = pin.joinToString(separator = "")
