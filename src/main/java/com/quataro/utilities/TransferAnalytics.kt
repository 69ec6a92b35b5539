/*
 * Holds string identifiers for transfer and transfer-commission actions as constants.
 */
package com.quataro.utilities

object TransferAnalytics {
    const val CMD_TRANSFERENCIAS = "AccTransferencias"
    const val CMD_CONSULTA_COMISION_TRANSFERENCIAS = "AccConsultaComisionTransferencias"
}
