package com.braroto.features.pinrecovery.models

/**
 * First PIN-reset step: the device's activation number and, on a device not provisioned, the phone.
 */
data class PinRecoveryStep1Request(val provision: Boolean, val nactiva: String?, val numPhone: String?)
