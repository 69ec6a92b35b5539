package com.braroto.features.cards.adapters

import com.braroto.features.cards.models.CardMovementsModel

/**
 * Told when a card movement row is tapped to open or close its details.
 */
interface MovementExpandHandler {
    fun toggleExpand(item: CardMovementsModel)
}
