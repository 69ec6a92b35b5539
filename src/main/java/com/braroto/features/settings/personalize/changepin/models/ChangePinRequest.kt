package com.braroto.features.settings.personalize.changepin.models

/**
 * The current PIN and the new one of a PIN change.
 */
data class ChangePinRequest(val oldPIN: String, val newPIN: String)
