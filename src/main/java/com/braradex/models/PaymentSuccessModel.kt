/*
 * Immutable, serializable summary of a finished payment; only the source, payment type and amount
 * must be given, and the phone-bill fields default to empty strings.
 */
package com.braradex.models

import com.elroro.core.models.Transferible
import java.io.Serializable

data class PaymentSuccessModel(


    val source: Transferible,
    val paymentType: String,
    val importeCentimos: Long?,
    val operator: String = "",
    val typeOfPayment: String = "",
    val phoneNumber: String = "",
    val invoiceNumber: String = "",
    val reference: String = "",
    val entity: String = ""

) : Serializable
