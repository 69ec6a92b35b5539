/*
 * Builds a movement list from a hashtable response: each hashtable in the MOVIMIENTOS vector
 * becomes an AccountMovementModel, which is appended and then sorted descending.
 */
package com.quataro.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable
import java.util.Vector

class AccountsMovementsListModel : BaseModel {

    var movements = ArrayList<AccountMovementModel>()
    var more: Boolean? = null


    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(MOVIMIENTOS)) {
            val movementContainer = ht[MOVIMIENTOS] as Vector<Hashtable<*, *>>
            movementContainer.map {
                AccountMovementModel().apply {
                    fromHashtable(it)
                }
            }.forEach {
                // Appends rather than replaces, so a second call keeps the earlier movements as
                // well.
                movements.add(it)
            }
            // The order is the reverse of whatever AccountMovementModel's compareTo defines.
            movements.sortDescending()
        }
    }


    companion object {
        const val MOVIMIENTOS = "MOVIMIENTOS"
    }

}
