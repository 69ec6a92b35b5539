/*
 * Phone-bill payment request that adds operator, payment type, phone and invoice fields to
 * PaymentRequest.
 */
package com.braradex.models

class PhoneBillsPaymentRequest(

    sourceNumber: String = "",
    importeCentimos: Long? = null,
    var operator: String = "",
    var typeOfPayment: String = "",
    var phoneNumber: String = "",
    var invoiceNumber: String = ""

) : PaymentRequest(sourceNumber, importeCentimos) {

    /**
     * True only when the base checks pass and the operator, payment type and phone number are
     * non-empty; the invoice number is not checked.
     */
    override fun isValid(): Boolean =
        super.isValid()
            && operator.length > 0
            && typeOfPayment.length > 0
            && phoneNumber.length > 0

    companion object {
        const val PHONE_NUMBER = 11
        const val INVOICE_NUMBER_LENGTH = 9

    }
}
