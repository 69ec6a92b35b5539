package com.braroto.consentimientos.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

/**
 * Clase que agrupa la respuesta recibida para una lista de aplicaciones
 *
 * @param data Se recibe un objeto Hashtable con toda la información para la respuesta
 */
class AplicacionesDeTercerosConsultaResponseVO(data: Hashtable<String, Any>) : Serializable {

    // Variables constantes de claves de datos.
    //-----------------------------------------

    /**
     * Clave del resultado de la consulta
     */
    private val RESULTADO = "RESULTADO"

    /**
     * Clave de las aplicaciones recuperadas
     */
    private val APLICACIONES = "APLICACIONES"

    // Variables de datos.
    //--------------------

    /**
     * Resultado de la consulta de aplicaciones
     */
    private var resultado = ""

    /**
     * Aplicaciones
     */
    var aplicaciones: ArrayList<AplicacionVO> = ArrayList()

    // Inicializador de clase.
    //------------------------

    init {
        resultado = data[RESULTADO] as String
        // APLICACIONES must be a Vector of Hashtables. Each element becomes an AplicacionVO in the
        // same order. An empty Vector leaves the list empty, and a missing key throws.
        for (itApl in (data[APLICACIONES] as Vector<*>).iterator()) {
            // One malformed element aborts the whole response.
            val apl = AplicacionVO(itApl as Hashtable<*, *>)
            aplicaciones.add(apl)
        }
    }

}
