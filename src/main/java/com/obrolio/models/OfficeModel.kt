/*
 * Holds office data: address and contact fields, coordinates, and a type and opening code. The
 * type and opening code can only be set and are read back only through the is* flags.
 */
package com.obrolio.models

class OfficeModel{
    companion object {
        /**
         * These are var rather than const, so reassigning one changes what every instance's flags
         * match.
         */
        var TIPO_OFICINA = "oficina"
        var TIPO_MIXTA = "mixta"
        var TIPO_CAJERO = "cajero"
        var TIPO_DESCONOCIDO = "desconocido"

        var OPENING_E = "E" //indica oficina PM
        var OPENING_N = "N" //indica oficina normal
    }

    var address: String? = null
    var codigo: String? = null
    var name: String? = null
    var phone: String? = null
    var postCode: String? = null
    var localidad: String? = null
    var provincia: String? = null
    var pais: String? = null
    var openingString: String? = null
    private var opening: String? = null

    var paramsInfoOficina: String? = null
    var urlInfoOficina: String? = null

    private var tipo: String? = null


    // coordenadas de ubicación
    var latitud: Double = 0.0
    var longitud: Double = 0.0

    /**
     * Compares ignoring case; a null tipo makes all three type flags false. For example,
     * setTipo("CAJERO") makes isCajero true.
     */
    val isCajero: Boolean get() = TIPO_CAJERO.equals(tipo, ignoreCase = true)
    val isOficina: Boolean get() = TIPO_OFICINA.equals(tipo, ignoreCase = true)
    val isMixta: Boolean get() = TIPO_MIXTA.equals(tipo, ignoreCase = true)
    /**
     * True only when opening equals "E" in either case; "N" or null gives false.
     */
    val isPm: Boolean get() = OPENING_E.equals(opening, ignoreCase = true)

    fun setOpening(opening: String?) {
        this.opening = opening
    }

    fun setTipo(type: String?) {
        tipo = type
    }
}
