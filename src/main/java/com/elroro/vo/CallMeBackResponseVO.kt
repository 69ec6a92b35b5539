/*
 * Holds the reply to a call-back request and reports whether it succeeded. Values come either from
 * a Hashtable under the RESULTADO, TITULO and SUBTITULO keys or straight from the arguments.
 */
package com.elroro.vo

import java.io.Serializable
import java.util.Hashtable

class CallMeBackResponseVO: Serializable {
    val RESULTADO = "RESULTADO"
    val TITULO = "TITULO"
    val SUBTITULO = "SUBTITULO"

    private var resultado: String = ""
    var titulo: String? = null
        private set
    var subtitulo: String? = null
        private set

    constructor(data: Hashtable<String, *>?){
        // A null map or a missing key leaves each field as an empty string.
        resultado = if (data != null) data[RESULTADO] as String? ?: "" else ""
        titulo = if (data != null) data[TITULO] as String? ?: "" else ""
        subtitulo =  if (data != null) data[SUBTITULO] as String? ?: "" else ""
    }

    constructor(resultado: String, titulo: String, subtitulo: String) {
        this.resultado = resultado
        this.titulo = titulo
        this.subtitulo = subtitulo
    }

    /**
     * This is an exact, case-sensitive match, so "ok" or an empty result gives false.
     */
    fun isResultadoOK():Boolean{
        return resultado == "OK"
    }
}
