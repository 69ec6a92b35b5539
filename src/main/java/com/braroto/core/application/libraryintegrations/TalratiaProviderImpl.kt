package com.braroto.core.application.libraryintegrations

import com.braroto.talratia_library.modelaction.EvaluacionRiesgoModelAction
import com.braroto.talratia_library.wrapper.TalratiaRiskResults
import com.braroto.talratia_library.wrapper.TalratiaWrapper
import com.elroro.core.providers.TalratiaProvider
import com.elroro.vo.TalratiaRiskResponse

/**
 * Risk values for the commands (TALRATIA_PINPOINT_EVENT_SEND/_ID) through TalratiaWrapper: when
 * the SDK evaluates the operation, the evaluation is sent to the server and the command gets its
 * activity and id; otherwise null, and the command goes without them.
 */
class TalratiaProviderImpl : TalratiaProvider {

    override fun calculateTransactionOperationRisk(command: String?, importe: String?, origen: String?, destino: String?): TalratiaRiskResponse? {
        val uuid = TalratiaWrapper.getInstance().operationUUID
        return send(TalratiaWrapper.getInstance().calcularRiesgoTransaccion(uuid, importe, origen, destino), command, uuid)
    }

    /** With inSession a new risk session is opened on the bank session first. */
    override fun calculateSessionOperationRisk(command: String?, inSession: Boolean): TalratiaRiskResponse? {
        if (inSession) {
            TalratiaWrapper.getInstance().initSession(false)
        }
        val uuid = TalratiaWrapper.getInstance().operationUUID
        return send(TalratiaWrapper.getInstance().calcularRiesgoOperacionInSession(uuid), command, uuid)
    }

    private fun send(risk: TalratiaRiskResults, command: String?, uuid: String): TalratiaRiskResponse? {
        if (!risk.isOperationResult) {
            return null
        }
        risk.commandName = command
        EvaluacionRiesgoModelAction(risk, uuid).execute()
        return TalratiaRiskResponse(risk.activity, uuid)
    }
}
