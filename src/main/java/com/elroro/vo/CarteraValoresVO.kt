package com.elroro.vo

import java.util.Hashtable

/**
 * A securities portfolio of the client (NUMERO_CARTERA and the balance fields of InversionVO).
 */
class CarteraValoresVO(ht: Hashtable<*, *>) : InversionVO(CARTERA_VALORES, ht) {

    init {
        numero = ht[NUMERO] as String?
    }

    override fun toHashtable(toReturn: Hashtable<String, Any?>): Hashtable<String, Any?> {
        super.toHashtable(toReturn)
        toReturn[NUMERO] = numero
        return toReturn
    }

    companion object {
        const val NUMERO = "NUMERO_CARTERA"
    }
}
