/*
 * Holds a card's three daily limits as entered text, and each text setter also stores the same
 * amount in cents, parsed with LOCALE_FORMAT. The cents fields follow the text ones, so callers
 * should set the text values rather than writing cents directly.
 */
package com.braroto.features.cards.models

import com.braroto.core.application.LOCALE_FORMAT
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.CurrencyUtils
import java.util.Hashtable

class ChangeCardLimitRequest : BaseModel {
	companion object {
		const val TARJETA = "TARJETA"
		const val LIMITE_DIA_COMPRAS = "LIMITE_DIA_COMPRAS"
		const val LIMITE_DIA_COMPRAS_CENTIMOS = "LIMITE_DIA_COMPRAS_CENTIMOS"
		const val LIMITE_DIA_CAJERO = "LIMITE_DIA_CAJERO"
		const val LIMITE_DIA_CAJERO_CENTIMOS = "LIMITE_DIA_CAJERO_CENTIMOS"
		const val LIMITE_DIA_INTERNET = "LIMITE_DIA_INTERNET"
		const val LIMITE_DIA_INTERNET_CENTIMOS = "LIMITE_DIA_INTERNET_CENTIMOS"
	}

	var tarjeta: String? = null

	var limite_dia_compras: String? = null
		set(value) {
			field = value
			// The result for null or unparseable text is whatever parseCentsFromString returns,
			// and it always replaces the previous cents value.
			this.limite_dia_compras_centimos = CurrencyUtils.parseCentsFromString(value, LOCALE_FORMAT)
		}

	/**
	 * Can be written directly, but any later assignment to limite_dia_compras recomputes and
	 * overwrites it.
	 */
	var limite_dia_compras_centimos: Long? = null

	var limite_dia_cajero: String? = null
		set(value) {
			field = value
			this.limite_dia_cajero_centimos = CurrencyUtils.parseCentsFromString(value, LOCALE_FORMAT)
		}

	var limite_dia_cajero_centimos: Long? = null

	var limite_dia_internet: String? = null
		set(value) {
			field = value
			this.limite_dia_internet_centimos = CurrencyUtils.parseCentsFromString(value, LOCALE_FORMAT)
		}

	var limite_dia_internet_centimos: Long? = null

	override fun fromHashtable(ht: Hashtable<*, *>) {
		TODO("not implemented")
	}
}
