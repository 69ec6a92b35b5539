package com.braradex

import com.braradex.utilities.PaymentType

/**
 * Implemented by PaymentsActivity so the payment views can drive its continue button and
 * navigation.
 */
interface PaymentViewListener {

    /** Enable/disable the continue button */
    fun enableContinueButton(isValid: Boolean)

    /** Watch view selected and navigate to corresponding view flow */
    fun navigateByOptionSelected(type: PaymentType)

}
