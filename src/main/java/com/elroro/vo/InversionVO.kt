/*
 * Abstract product object whose constructor reads balance and currency fields from a Hashtable and
 * whose toHashtable writes them back. Two products are matched by numero, which this class never
 * sets itself.
 */
package com.elroro.vo

import java.util.Hashtable

abstract class InversionVO : BaseProductVO {

    companion object {
        const val CARTERA_VALORES = 0
        const val FONDO = 1
        const val PLAN = 2

        const val SALDO = "SALDO"
        const val MONEDA = "MONEDA"
        const val SALDO_CENTIMOS = "SALDO_CENTIMOS"
        const val MONEDA_HOST = "MONEDA_HOST"
    }

    var numero: String? = null
    var saldo: String? = null
    var moneda: String? = null
    var monedaHost: String? = null
    var saldoCentimos: Long? = null
    val tipo: Int

    constructor(tipo: Int, ht: Hashtable<*, *>) : super(ht) {
        this.tipo = tipo
        // A SALDO_CENTIMOS value that is not a whole number leaves saldoCentimos null.
        saldo = ht[SALDO] as String?
        moneda = ht[MONEDA] as String?
        monedaHost = ht[MONEDA_HOST] as String?
        saldoCentimos = (ht[SALDO_CENTIMOS] as String?)?.toLongOrNull()
    }

    override fun toHashtable(toReturn: Hashtable<String, Any?>): Hashtable<String, Any?> {
        saldo?.let { toReturn[SALDO] = it }
        moneda?.let { toReturn[MONEDA] = it }
        // This is written even when null, as the string "null", which toLongOrNull reads back as
        // null.
        toReturn[SALDO_CENTIMOS] = saldoCentimos.toString()
        monedaHost?.let { toReturn[MONEDA_HOST] = it }
        return toReturn
    }

    fun areSameProduct(t: InversionVO?): Boolean {
        return if (t == null || numero == null) {
            false
        } else {
            // Case is ignored, so "es12" matches "ES12". A non-null t whose numero is null throws
            // here.
            numero.equals(t.numero!!, ignoreCase = true)
        }
    }

    override fun toString(): String {
        return if (numero == null) {
            super.toString()
        } else {
            numero!!
        }
    }

}
