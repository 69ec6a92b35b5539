/*
 * Serializable base payment request; isValid is false when the source number is null or empty, or
 * the amount is null.
 */
package com.braradex.models

import java.io.Serializable

open class PaymentRequest(

    var sourceNumber: String? = "",
    var importeCentimos: Long? = null

) : Serializable {

    open fun isValid(): Boolean {
        return !(sourceNumber.isNullOrEmpty() || importeCentimos == null)
    }
}
