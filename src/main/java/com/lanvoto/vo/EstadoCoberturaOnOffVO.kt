/*
 * Defines three coverage states: ENCENDIDO, APAGADO and PROTEGIDO.
 */
package com.lanvoto.vo

enum class EstadoCoberturaOnOffVO {
    ENCENDIDO,
    APAGADO,
    PROTEGIDO
}
