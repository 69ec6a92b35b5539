package com.lanvoto.seguros.detalle.model

/**
 * One label/value row of a policy's data.
 */
data class DatosSeguroModel(
        val campo: String,
        val valor: String?
)
