/*
 * Fills pin, titulo and tipo by scanning every String key of the table for marker substrings, and
 * skips keys that are not Strings.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class PantallaPinModel : BaseModel {

	companion object {
		const val TIPO = "00_TIPO"
		const val PIN = "_LIN_PAN_"
		const val TITULO = "00_TITULO"
	}

	var tipo: String? = null
	var pin: String? = null
	var titulo: String? = null

	override fun fromHashtable(ht: Hashtable<*, *>) {
		ht.keys
			.forEach {
				(it as? String)?.let { key ->
					if (key.contains(PIN)) {
						// A key such as A_LIN_PAN_B gives titulo B; if several keys match, the
						// last one iterated wins.
						titulo = key.split(PIN).last()
						pin = ht[key] as String?
					}
					if (key.endsWith(TIPO)) {
						tipo = ht[key] as String?
					}
				}
			}
	}
}
