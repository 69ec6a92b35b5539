/*
 * Holds immutable filter values for a card movements search; every field except multipocket may be
 * null.
 */
package com.braroto.features.cards.models

data class CardMovementsSearchRequest(
	val card: String?,
	val dateInit: Long?,
	val dateEnd: Long?,
	val next: String?,
	val multipocket: Boolean,
	val pocket: String?
)
