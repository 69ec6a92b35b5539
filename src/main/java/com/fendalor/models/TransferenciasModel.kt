/*
 * Extends the shared transfer operation model with an operation reference and a favorite URL, both
 * read from the same hashtable the base class parses. The other nullable properties are not filled
 * by fromHashtable.
 */
package com.fendalor.models

import com.elroro.coreui.base.TransferOperationModel
import java.util.Hashtable

class TransferenciasModel : TransferOperationModel() {
    companion object {
        const val REFERENCIA_OPERACION = "REFERENCIA_OPERACION"
        const val FAVORITO_URL = "FAVORITO_URL"
    }

    var referenciaOperacion: String? = null
    var favoritoUrl: String? = null

    var nombreComando: String? = null
    var favoritoDesc: String? = null
    var favoritoId: String? = null
    var notifHashId: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        // The base fields are read first, and then the two keys of this subclass are read.
        super.fromHashtable(ht)

        // A missing key leaves the current value as it is; a value that is not a String would
        // throw at the cast.
        if (ht.containsKey(REFERENCIA_OPERACION))
            this.referenciaOperacion = ht[REFERENCIA_OPERACION] as String?

        if (ht.containsKey(FAVORITO_URL))
            this.favoritoUrl = ht[FAVORITO_URL] as String?

    }
}
