package com.braroto.consentimientos.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * Clase que encapsula la información para la petición de consulta de aplicaciones
 *
 * @param data Se recibe un objeto Hashtable con la información de la clase
 */
class AplicacionesDeTercerosConsultaRequestVO(data: Hashtable<String, Any>) : Serializable {

}
