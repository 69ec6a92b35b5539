package com.braroto.talratia_library.security

import com.braroto.talratia_library.listeners.TalratiaPinValidationListener
import com.braroto.talratia_library.modelaction.EvaluacionRiesgoModelAction
import com.braroto.talratia_library.wrapper.TalratiaWrapper

/**
 * Evaluates the risk of a PIN validation (a login) in the session opened by initSession: when the
 * SDK gives a result, the evaluation is sent to the server and its event id goes to the listener;
 * otherwise the listener gets null and the command goes without it.
 */
class TalratiaPinValidationCommand(private val listener: TalratiaPinValidationListener) {

    constructor(onFinish: (String?) -> Unit) : this(object : TalratiaPinValidationListener() {
        override fun onFinish(pinpointEventID: String?) = onFinish(pinpointEventID)
    })

    fun execute(commandName: String) {
        val wrapper = TalratiaWrapper.getInstance()
        val uuid = wrapper.operationUUID
        val risk = wrapper.calcularRiesgoOperacionLogin(uuid)
        if (!risk.isOperationResult) {
            listener.onFinish(null)
            return
        }
        risk.commandName = commandName
        EvaluacionRiesgoModelAction(risk, uuid).execute()
        listener.onFinish(uuid)
    }
}
