/*
 * Sends the three provisioning calls (check, init and second factor) to the remote service and
 * turns each reply into a domain model. Every method follows the same path: it maps the domain
 * request to a body with transform(), wraps it in an ApiRequest, and runs ApiServiceAuto against a
 * named endpoint with the expected DTO class. A successful DTO is then mapped back to a domain
 * model, while an error is passed through unchanged. The class holds no state, so the calls are
 * independent of one another.
 */
package com.braroto.provision.data.particular

import com.braroto.provision.data.particular.remote.dto.ParticularProvisionCheckResponseDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionInitResponseDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionSecondFactorResponseDTO
import com.braroto.provision.data.particular.remote.mapper.transform
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.ApiServiceAuto
import com.elroro.core.Result

class RemoteParticularDataSource: DataSourceParticular {

    override suspend fun performCheck(particularProvisionCheckRequest: ParticularProvisionCheckRequest): Result<ParticularProvisionCheckResponse> {
        val request = ApiRequest(body = particularProvisionCheckRequest.transform())

        // The DTO class given here has to match the type that result.data.transform() maps from,
        // since that mapping produces the ParticularProvisionCheckResponse returned on success.
        val result = ApiServiceAuto(request, ParticularProvisionCheckResponseDTO::class.java)
                .runEndpoint(ENDPOINT_CHECK_PARTICULAR)

        return when (result) {
            is Result.Response -> {
                Result.Response(result.data.transform())
            }
            is Result.Error -> {
                // Errors are returned as they arrive, with no mapping; the when has no else
                // branch, so it relies on Response and Error being the only Result cases.
                result
            }
        }
    }

    /**
     * Unlike the other two calls, init yields the shared ProvisionInitResponse from the common
     * domain package rather than a particular-specific type.
     */
    override suspend fun performInit(particularProvisionInitRequest: ParticularProvisionInitRequest): Result<ProvisionInitResponse> {
        val request = ApiRequest(body = particularProvisionInitRequest.transform())

        val result = ApiServiceAuto(request, ParticularProvisionInitResponseDTO::class.java)
                .runEndpoint(ENDPOINT_INIT_PARTICULAR)

        return when (result) {
            is Result.Response -> {
                Result.Response(result.data.transform())
            }
            is Result.Error -> {
                result
            }
        }
    }

    override suspend fun performSecondFactor(particularProvisionSecondFactorRequest: ParticularProvisionSecondFactorRequest): Result<ParticularProvisionSecondFactorResponse> {
        val request = ApiRequest(body = particularProvisionSecondFactorRequest.transform())

        val result = ApiServiceAuto(request, ParticularProvisionSecondFactorResponseDTO::class.java)
                .runEndpoint(ENDPOINT_SECOND_FACTOR_PARTICULAR)

        return when (result) {
            is Result.Response -> {
                Result.Response(result.data.transform())
            }
            is Result.Error -> {
                result
            }
        }
    }

    /**
     * These are the endpoint names handed to runEndpoint; changing one sends the matching method
     * to a different remote operation.
     */
    companion object {
        const val ENDPOINT_CHECK_PARTICULAR = "ProvisionCheck"
        const val ENDPOINT_INIT_PARTICULAR = "ProvisionInit"
        const val ENDPOINT_SECOND_FACTOR_PARTICULAR = "ProvisionSecondFactorCall"
    }

}
