package com.elroro.core.providers

import com.elroro.vo.TalratiaRiskResponse

/**
 * Risk evaluation of an operation; null when there is nothing to send.
 */
interface TalratiaProvider {
    fun calculateTransactionOperationRisk(command: String?, importe: String?, origen: String?, destino: String?): TalratiaRiskResponse?
    fun calculateSessionOperationRisk(command: String?, inSession: Boolean = false): TalratiaRiskResponse?
}
