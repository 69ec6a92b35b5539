/*
 * Turns a response Hashtable into a BolsilloVO list built from the BOLSILLOS entries, and keeps
 * the RESULTADO string unchanged.
 */
package com.braroto.features.overview.models

import com.elroro.vo.BolsilloVO

import java.io.Serializable
import java.util.Hashtable

class ConsultaBolsillosVO(consulta: Hashtable<*,*>) : Serializable {
    var bolsillos: List<BolsilloVO>? = null
    var resultado: String? = null
    var RESULTADO: String
    var BOLSILLOS: String

    init {
        RESULTADO = "RESULTADO"
        BOLSILLOS = "BOLSILLOS"
        val bolsillosHT: List<Hashtable<*,*>>? = consulta[BOLSILLOS] as List<Hashtable<*,*>>?
        val bolsillosVO = ArrayList<BolsilloVO>()
        resultado = consulta[RESULTADO] as String?
        if (bolsillosHT != null && !bolsillosHT.isEmpty()) {
            for (bol in bolsillosHT) {
                val bolHashtable: Hashtable<*,*> = bol
                val bolsilloVO = BolsilloVO(bolHashtable)
                bolsillosVO.add(bolsilloVO)
            }
            // Set only here, so bolsillos stays null, not an empty list, when the key is missing
            // or its list is empty.
            bolsillos = bolsillosVO
        }
    }
}
