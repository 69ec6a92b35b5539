/*
 * Callbacks that card list rows call for operations, power toggling, activation, movements and
 * favourites, passed to the row binding by CardsAdapter.
 */
package com.braroto.features.cards.adapters

import android.widget.CompoundButton

import com.braroto.features.cards.models.CardModel
import com.elroro.coreui.widgets.operations.OperationModel

interface CardEventHandler {
    fun runOperation(operation: OperationModel)
    fun moreOperations(card: CardModel)
    fun turnOnOff(buttonView: CompoundButton, card: CardModel, turnOn: Boolean)
    fun cardActivation(card: CardModel)
    fun movements(card: CardModel)
    fun onFavouriteItemClick(card: CardModel)
}
