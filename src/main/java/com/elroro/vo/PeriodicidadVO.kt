package com.elroro.vo

import java.io.Serializable

/**
 * Encapsula la información de la periodicidad de un envio de dinero.
 *
 */

data class PeriodicidadVO (
        var codigo: String,
        var descripcion: String
) : Serializable
