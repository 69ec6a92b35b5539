/*
 * Parses a nested screen table: fromHashtable fills the existing pantalla object only when the
 * PANTALLA key is present, and never sets cardActivated.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class CardPinModel : BaseModel {

	companion object {
		const val PANTALLA = "PANTALLA"
	}

	var cardActivated: Boolean = false
	var pantalla: PantallaPinModel = PantallaPinModel()

	override fun fromHashtable(ht: Hashtable<*, *>) {
		if (ht.containsKey(PANTALLA)) {
			pantalla.fromHashtable(ht[PANTALLA] as Hashtable<*, *>)
		}
	}
}
