/*
 * Holds the card number, modality code and optional value that ChangePaymentModalityModelAction
 * sends; the view model sets these fields directly.
 */
package com.braroto.features.paymentmethod.models

import com.elroro.coreui.base.BaseModel

import java.util.Hashtable

class ChangePaymentMethodRequest : BaseModel {

    companion object {
        const val TARJETA = "TARJETA"
        const val MODALIDAD = "MODALIDAD"
        const val VALOR = "VALOR"
    }

    var tarjeta: String? = null
    var modalidad: String? = null
    var valor: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        TODO("not implemented")
    }

}
