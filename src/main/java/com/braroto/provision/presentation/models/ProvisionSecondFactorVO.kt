package com.braroto.provision.presentation.models

/**
 * The user who asks to be called with the SMS code.
 */
class ProvisionSecondFactorVO(val user: String)
