/*
 * Reads the RESULTADO, ESTADO and NUC_SEGURO_ONOFF entries of a Hashtable into string fields,
 * using an empty string for each absent key.
 */
package com.lanvoto.vo

import java.io.Serializable
import java.util.Hashtable

class SegurosOnOffContratacionVO(data: Hashtable<String, Any>) : Serializable {
    var resultado: String? = ""
    var estado: String? = ""
    var nuc_seguro: String? = ""
    
    init {
        // A value that is present but not a String throws ClassCastException.
        resultado = data[RESULTADO] as String? ?: ""
        estado = data[ESTADO] as String? ?: ""
        nuc_seguro = data[NUC_SEGURO_ONOFF] as String? ?: ""
    }
    
    companion object {
        const val RESULTADO = "RESULTADO"
        const val ESTADO = "ESTADO"
        const val NUC_SEGURO_ONOFF = "NUC_SEGURO_ONOFF"
    }
}
