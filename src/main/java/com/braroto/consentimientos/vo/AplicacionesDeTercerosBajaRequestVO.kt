package com.braroto.consentimientos.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * Clase que por encapsular la información de la petición de borrar una aplicación
 *
 * @param data Se recibe un objeto Hashtable con toda la información para hacer la llamada
 */
class AplicacionesDeTercerosBajaRequestVO(data: Hashtable<String, Any?>) : Serializable {

    // Variables constantes de claves de datos.
    //-----------------------------------------

    /**
     * Clave del identificador de la aplicación
     */
    private val API_ID = "API_ID"

    // Variables de datos.
    //--------------------

    /**
     * Identificador de la aplicación
     */
    var apiId = ""

    // Inicializador de clase.
    //------------------------

    init {
        // API_ID is required. A missing key, a null or a non-String value makes the cast throw,
        // and the request is not built.
        apiId = data[API_ID] as String
    }

}
