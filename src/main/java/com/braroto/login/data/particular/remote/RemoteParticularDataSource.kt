package com.braroto.login.data.particular.remote

import com.braroto.login.data.particular.remote.dto.IdentificationParticularDTO
import com.braroto.login.data.particular.remote.mapper.transform
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result

/**
 * Sends the identification under the session key set by the challenge. The normal login and the
 * lite (secure-payment and app-to-app) login are two commands with the same request and answer.
 */
class RemoteParticularDataSource(private val endpoint: String) {

    suspend fun executeIdentification(request: IdentificationRequestParticular): Result<IdentificationParticular> {
        val result = ApiService(ApiRequest(body = request.transform()), IdentificationParticularDTO::class.java)
            .runEndpoint(endpoint)
        return when (result) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    companion object {
        const val ENDPOINT_IDENTIFICATION = "ValidacionPIN"
        const val ENDPOINT_IDENTIFICATION_LITE = "ValidacionPINLite"
    }
}
