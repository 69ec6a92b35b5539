/*
 * Holds nullable card, duplicate, reason and notes strings for a lock request, with companion
 * constants giving the matching keys TARJETA, DUPLICADO, MOTIVO and NOTAS.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class LockCardRequest : BaseModel {

	companion object {
		const val TARJETA = "TARJETA"
		const val DUPLICADO = "DUPLICADO"
		const val MOTIVO = "MOTIVO"
		const val NOTAS = "NOTAS"
	}

	var tarjeta: String? = null
	var duplicado: String? = null
	var motivo: String? = null
	var notas: String? = null

	override fun fromHashtable(ht: Hashtable<*, *>) {
		TODO("not implemented")
	}
}
