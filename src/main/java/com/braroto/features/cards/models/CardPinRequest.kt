/*
 * Holds nullable card and CCV strings; the companion constants give their keys, and CCV2 maps to
 * the key CCV.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class CardPinRequest: BaseModel {
	companion object {
		const val TARJETA = "TARJETA"
		const val CCV2 = "CCV"
	}

	var tarjeta: String? = null
	var ccv2: String? = null

	override fun fromHashtable(ht: Hashtable<*, *>) {
		TODO("not implemented")
	}
}
