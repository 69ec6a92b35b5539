/*
 * Extends the transfer operation model with an operation reference, read after the inherited
 * parsing has run.
 */
package com.braradex.models

import com.elroro.coreui.base.TransferOperationModel
import java.util.Hashtable

class PaymentModel : TransferOperationModel() {

    var referenciaOperacion: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        super.fromHashtable(ht)
        if (ht.containsKey(REFERENCIA_OPERACION)) {
            // If the key is absent the field keeps its null default rather than an empty string.
            referenciaOperacion = ht[REFERENCIA_OPERACION] as String?
        }
    }

    companion object {
        const val REFERENCIA_OPERACION = "REFERENCIA_OPERACION"
    }
}
