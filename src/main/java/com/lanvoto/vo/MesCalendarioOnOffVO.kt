/*
 * Builds one calendar month from a Hashtable: a month string, an amount parsed by ImporteVO and
 * the day strings from a Vector of Hashtables, with missing keys falling back to empty values.
 */
package com.lanvoto.vo

import com.elroro.vo.ImporteVO

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class MesCalendarioOnOffVO(data: Hashtable<String, Any>) : AnoCalendarioOnOffVO(""), Serializable {
    companion object {
        const val MES = "MES"
        const val IMPORTE = "IMPORTE"
        const val DIAS = "DIAS"
        const val DIA = "DIA"
    }

    var mes: String? = data[MES] as String? ?: ""
    var importe: ImporteVO? = ImporteVO(data[IMPORTE] as Hashtable<String, Any>? ?: Hashtable<String, Any>())
    var dias: ArrayList<String> = arrayListOf<String>()

    init {
        (data[DIAS] as Vector<Any>?)?.let {
            for (dia in it) {
                // Se añade el valor de DIA una sola vez por cada día
                for (entry in (dia as Hashtable<*, *>).entries) {
                    // Each day table contributes its DIA value once; an empty table adds nothing,
                    // and a missing DIA makes the cast throw.
                    dias.add(dia[DIA] as String)
                    break
                }
            }
        }
    }

    /**
     * Es importe cero si exite importe y es 0
     */
    fun isImporteCero(): Boolean {
        // False when importe is null.
        return importe?.importeInDouble == 0.0
    }
}
