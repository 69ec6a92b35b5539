/*
 * Builds a list of card movements from the MOVIMIENTOS vector of a response hashtable, parsing
 * each entry into a CardMovementsModel.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable
import java.util.Vector

class CardMovementsListModel : BaseModel {

    companion object {
        const val MOVIMIENTOS = "MOVIMIENTOS"
    }

    var movements = ArrayList<CardMovementsModel>()
    var more: Boolean? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(MOVIMIENTOS)) {
            @Suppress("UNCHECKED_CAST")
            val movementsValue = ht.get(MOVIMIENTOS) as Vector<Hashtable<*, *>>

            // Items are appended, so a second call adds to the existing list instead of replacing
            // it.
            for (hashtableItem in movementsValue) {
                val item = CardMovementsModel()
                item.fromHashtable(hashtableItem)
                movements.add(item)
            }
            // The order is CardMovementsModel's own comparison, reversed.
            movements.sortDescending()
        }
    }
}
