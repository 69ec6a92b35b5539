package com.braroto.consentimientos.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * Clase que agrupa la respuesta del borrado de una aplicación
 *
 * @param data Se recibe un objeto Hashtable con toda la información para la respuesta
 */
class AplicacionesDeTercerosBajaResponseVO(data: Hashtable<String, Any>) : Serializable {

    // Variables constantes de claves de datos.
    //-----------------------------------------

    /**
     * Clave del resultado del borrado
     */
    private val RESULTADO = "RESULTADO"

    // Variables de datos.
    //--------------------

    /**
     * Resultados del borrado de la aplicación
     */
    private var resultado = ""

    // Inicializador de clase.
    //------------------------

    init {
        // A missing or non-String RESULTADO throws. The value stays private, and this class
        // exposes no getter for it.
        resultado = data[RESULTADO] as String
    }
}
