/*
 * Models a reference-only bill payment, validated like the entity variant but without an entity.
 */
package com.braradex.models

class StateBillsPaymentRequest(
    sourceNumber: String = "",
    importeCentimos: Long? = null,
    var reference: String = ""
) : PaymentRequest(sourceNumber, importeCentimos) {

    override fun isValid(): Boolean {
        // Empty or non-numeric references fail.
        return super.isValid() && reference.isNotEmpty() && reference.toDoubleOrNull() != null
    }

    companion object {
        const val REFERENCE_LENGTH = 15
    }
}
