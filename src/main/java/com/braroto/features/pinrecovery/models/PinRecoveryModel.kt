package com.braroto.features.pinrecovery.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

/**
 * Answer of a PIN-reset step: the session id that the next step sends back.
 */
class PinRecoveryModel : BaseModel {
    var idSesion: String = ""

    override fun fromHashtable(ht: Hashtable<*, *>) {
        idSesion = ht[ID_SESION] as? String ?: ""
    }

    companion object {
        const val ID_SESION = "ID_SESION"
    }
}
