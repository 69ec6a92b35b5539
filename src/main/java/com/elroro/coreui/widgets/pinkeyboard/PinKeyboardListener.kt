package com.elroro.coreui.widgets.pinkeyboard

/** The widgets' key listener: the PIN keyboard hands each key (negative: delete) to it. */
typealias PinKeyboardListener = com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardListener
