package com.elroro.core

import com.elroro.coreutils.CoreUtils

class ApiServiceTalratiaSessionOpRisk<T>(private val request: ApiRequest<Any>?, responseType: Class<T>) : ApiServiceTalratia<T>(request, responseType) {

    private val TALRATIA_PINPOINT_EVENT_SEND = "TALRATIA_PINPOINT_EVENT_SEND"
    private val TALRATIA_PINPOINT_EVENT_ID = "TALRATIA_PINPOINT_EVENT_ID"

    /**
     * The Talratia fields are added only when the session risk call returns non-null. commandName
     * holds the endpoint name from runEndpoint.
     */
    override fun runOperation() {
        CoreUtils.talratia().calculateSessionOperationRisk(commandName)?.let{
            super.addParameter(TALRATIA_PINPOINT_EVENT_SEND, it.userActivity)
            super.addParameter(TALRATIA_PINPOINT_EVENT_ID, it.uuid)
        }
    }
}
