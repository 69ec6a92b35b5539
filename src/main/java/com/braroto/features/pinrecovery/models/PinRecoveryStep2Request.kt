package com.braroto.features.pinrecovery.models

/**
 * Second PIN-reset step: the card's data, the SMS code and the session of the first step.
 */
data class PinRecoveryStep2Request(
    val provision: Boolean,
    val nactiva: String?,
    val cardNumber: String?,
    val cvv: String?,
    val expiryDate: String?,
    val secondFactor: String?,
    val idSession: String?
)
