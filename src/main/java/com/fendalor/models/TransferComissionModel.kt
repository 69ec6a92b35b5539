/*
 * Holds one commission line that ConsultaComisionTransferenciasModel reads from each Hashtable in
 * its COMISION vector. fromHashtable copies only the keys that are present.
 */
package com.fendalor.models

import com.elroro.coreui.base.BaseModel

import java.util.Hashtable

class TransferComissionModel : BaseModel {

    var concepto: String? = null
    var importe: String? = null
    var importe_centimos: Long? = null
    var moneda_host: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(CONCEPTO)) {
            concepto = ht[CONCEPTO] as String?
        }
        if (ht.containsKey(IMPORTE)) {
            importe = ht[IMPORTE] as String?
        }
        if (ht.containsKey(IMPORTE_CENTIMOS)) {
            // A missing or non-numeric string leaves null, so "300" gives 300 but "" gives null.
            importe_centimos = (ht[IMPORTE_CENTIMOS] as String?)?.toLongOrNull()
        }
        if (ht.containsKey(MONEDA_HOST)) {
            moneda_host = ht[MONEDA_HOST] as String?
        }
    }

    companion object {
        const val CONCEPTO = "CONCEPTO"
        const val IMPORTE = "IMPORTE"
        const val IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val MONEDA_HOST = "MONEDA_HOST"
    }
}
