/*
 * Compile-time string identifiers for the transfer and commission-query commands.
 */
package com.belvara.utilities

object TraspasosAnalytics {
    const val CMD_TRASPASOS = "CmdTraspasosC"
    const val CMD_CONSULTA_COMISION_TRASPASOS = "CmdConsultaComisionTraspasosC"
}
