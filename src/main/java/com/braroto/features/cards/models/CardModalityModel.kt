/*
 * Holds one card modality (description, value, unit and phrase) read from a response hashtable
 * under fixed uppercase keys, optionally tagged with the key it was stored under.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel
import java.io.Serializable
import java.util.Hashtable

open class CardModalityModel(descripcion: String? = null):
    BaseModel, Serializable {
    companion object {
        const val DESCRIPCION = "DESCRIPCION"
        const val UNIDAD = "UNIDAD"
        const val FRASE = "FRASE"
        const val VALOR = "VALOR"
    }

    var descripcion: String? = descripcion
    var valor: String? = null
    var unidad: String? = null
    var frase: String? = null
    var key: String? = null

    fun fromHashtable(ht: Hashtable<*, *>, key: String) {
        this.key = key
        fromHashtable(ht)
    }

    override fun fromHashtable(ht: Hashtable<*, *>) {
        // Each field is overwritten only when its key is present, so missing keys keep earlier
        // values. A present value that is not a String makes the cast throw.
        if(ht.containsKey(VALOR))
            this.valor = ht.get(VALOR) as String
        if(ht.containsKey(DESCRIPCION))
            this.descripcion = ht.get(DESCRIPCION) as String
        if(ht.containsKey(CardModalityModel.UNIDAD))
            this.unidad = ht.get(UNIDAD) as String
        if(ht.containsKey(FRASE))
            this.frase = ht.get(FRASE) as String
    }
}
