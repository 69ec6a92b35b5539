package com.braroto.consentimientos.utils

/**
 * Una clase con constantes que se usa para los eventos
 */
object AgregacionFC {
    /**
     * Valor del evento de consulta de aplicaciones de terceros
     */
    const val EV_APLICACIONES_DE_TERCEROS_CONSULTA = "CmdConsultaAplicaciones"

    /**
     * Valor del evento de baja de aplicaciones de terceros
     */
    const val EV_APLICACIONES_DE_TERCEROS_BAJA = "CmdBajaAplicaciones"

    /**
     * Valor que identifica la pantalla de consulta de aplicaciones de terceros
     */
    const val EV_SCR_APLICACIONES_DE_TERCEROS = "ScrConsultaAplicaciones"
}
