/*
 * Models an entity-and-reference bill payment that extends the inherited validity check.
 */
package com.braradex.models

class ServiceBillsPaymentRequest(
    sourceNumber: String = "",
    importeCentimos: Long? = null,
    var entity: String = "",
    var reference: String = ""
) : PaymentRequest(sourceNumber, importeCentimos) {

    override fun isValid(): Boolean {
        // The reference must parse as a number: "000123456" passes, while "12a" fails.
        return super.isValid() && entity.isNotEmpty() && reference.isNotEmpty() && reference.toDoubleOrNull() != null
    }

    companion object {
        const val ENTITY_LENGTH = 5
        const val REFERENCE_LENGTH = 9
    }
}
