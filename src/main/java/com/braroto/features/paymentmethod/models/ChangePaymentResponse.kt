/*
 * Parses the modality change reply. It looks for a nested table under PANTALLA and, if that table
 * has the TITLE key, stores its string in text. Without PANTALLA or TITLE, text stays null.
 */
package com.braroto.features.paymentmethod.models

import com.elroro.coreui.base.BaseModel

import java.util.Hashtable

class ChangePaymentResponse : BaseModel {

    companion object {
        const val PANTALLA = "PANTALLA"

        const val TEXT = "00_TIPO"
        const val TITLE = "01_LIN_PAN_Info Extendida"
        const val INFO = "00_LIN_PAN_Tarjeta"
    }

    var text: String? = null
    var title: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        // A PANTALLA value that is not a Hashtable throws ClassCastException, which the model
        // action's onSuccess catches.
        val screen = if (ht.containsKey(PANTALLA)) ht[PANTALLA] as Hashtable<*, *> else null
        screen?.let {
            if (it.containsKey(TITLE)) {
                text = it[TITLE] as String
            }
        }
    }

}
