package com.elroro.coreui.widgets.pincontainer

/** The widgets' listener of a PIN: told the digits each time it becomes complete or is reset. */
typealias PinCompleteListener = com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
