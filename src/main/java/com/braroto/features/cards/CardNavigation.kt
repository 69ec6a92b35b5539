/*
 * Serializable holder for the action, card list and start index that CardsActivity reads from its
 * CardNavigation intent extra.
 */
package com.braroto.features.cards

import com.braroto.features.cards.models.CardModel
import java.io.Serializable

data class CardNavigation(val action: String,
                          val cardList: ArrayList<CardModel>,
                          val index: Int) : Serializable {
    /**
     * Values matched against action when CardsActivity opens.
     */
    companion object {
        const val CARD_MORE_OPERATIONS = "CardNavigationEvent.MoreOperations"
        const val CARD_ACTIVATION = "CardNavigationEvent.CardActivation"
        const val CARD_CONFIG = "CardNavigationEvent.Config"
        const val CARD_MOVEMENTS = "CardNavigationEvent.Movements"
    }
}
