package com.elroro.core

import com.elroro.coreutils.CoreUtils

class ApiServiceTalratiaAuto<T>(private val request: ApiRequest<Any>?, responseType: Class<T>) : ApiServiceTalratia<T>(request, responseType) {

    private val TALRATIA_PINPOINT_EVENT_SEND = "TALRATIA_PINPOINT_EVENT_SEND"
    private val TALRATIA_PINPOINT_EVENT_ID = "TALRATIA_PINPOINT_EVENT_ID"

    /**
     * Unlike the base execute, this never calls runOperation. It ends with super.startCommand()
     * after the request fields are added.
     */
    override fun execute() {
        request?.data?.let {
            super.initAutoProvisionCommand(CoreUtils.preferences().getForm("NACTIVA"))
            dataTransform(it)
            super.startCommand()
        }
    }

    override fun runOperation() {
        // If the risk call returns null, neither Talratia field is added.
        CoreUtils.talratia().calculateTransactionOperationRisk(commandName, null, null, null)?.let{
            super.addParameter(TALRATIA_PINPOINT_EVENT_SEND, it.userActivity)
            super.addParameter(TALRATIA_PINPOINT_EVENT_ID, it.uuid)
        }
    }
}
