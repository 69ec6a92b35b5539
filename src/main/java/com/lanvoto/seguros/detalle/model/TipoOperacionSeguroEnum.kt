/*
 * Fixed set of seven operation types, used to identify each insurance operation.
 */
package com.lanvoto.seguros.detalle.model

/**
 * Tipo de operación.
 */
enum class TipoOperacionSeguroEnum {
    TENGO_PROBLEMA,
    VER_DETALLE,
    ACLARAR_DATOS,
    MODIFICA_POLIZA,
    CAMBIAR_DOMICILIACION,
    DUPLICADO_RECIBOS,
    CALL_ME_BACK
}
