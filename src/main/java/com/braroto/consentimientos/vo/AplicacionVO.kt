package com.braroto.consentimientos.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * Objeto que agrupa los datos de una aplicación
 */
class AplicacionVO (data: Hashtable<*, *>) : Serializable {

    // Variables constantes de claves de datos.
    //-----------------------------------------

    /**
     * Clave del identificador de la aplicación
     */
    private val API_ID = "API_ID"

    /**
     * Clave del nombre de la aplicación
     */
    private val NOMBRE = "NOMBRE"

    /**
     * Clave de la descripción de la aplicación
     */
    private val DESCRIPCION = "DESCRIPCION"

    /**
     * Clave de la fecha de alta de la aplicación
     */
    private val FECHA_ALTA = "FECHA_ALTA"

    /**
     * Clave de la url de la aplicación
     */
    private val URL = "URL"

    /**
     * Clave de la url del icono de la aplicación
     */
    private val URL_ICONO = "URL_ICONO"

    /**
     * Clave de los permisos que tiene concedidos la aplicación
     */
    private val PERMISOS = "PERMISOS"

    /**
     * Clave de los accesos que se han concedido para la aplicación
     */
    private val ACCESOS = "ACCESOS"

    // Variables de datos.
    //--------------------

    /**
     * Identificador de la aplicación
     */
    var apiId = ""

    /**
     * Nombre de la aplicación
     */
    var nombre = ""

    /**
     * Descripción de la aplicación
     */
    var descripcion = ""

    /**
     * Fecha de alta de la aplicación
     */
    var fechaAlta = ""

    /**
     * Url de la aplicación
     */
    var url: String? = null

    /**
     * Url del icono de la aplicación
     */
    var urlIcono: String? = null

    /**
     * Permisos que tiene la aplicación
     */
    var permisos = ""

    /**
     * Accesos que tiene concedidos la aplicación
     */
    var accesos = ""

    // Campos que se usan en la UI
    /**
     * Se trata de un parámetro que se utiliza en el detalle de la aplicación
     */
    var showDetalle = false

    /**
     * Constructor de clase
     *
     * @param data Objeto Hashtable con la información para rellenar la classe relativa a una aplicación.
     */
    init {
        // Every key except URL and URL_ICONO must hold a String. A missing key, a null or a
        // non-String value throws here, and the object is not built.
        apiId = data[API_ID] as String
        nombre = data[NOMBRE] as String
        descripcion = data[DESCRIPCION] as String
        fechaAlta = data[FECHA_ALTA] as String
        // URL and URL_ICONO may be absent or null and are then left null. A non-String value still
        // throws.
        url = data[URL] as String?
        urlIcono = data[URL_ICONO] as String?
        permisos = data[PERMISOS] as String
        // PERMISOS and ACCESOS are kept as the raw strings received, without parsing.
        accesos = data[ACCESOS] as String
    }
}
