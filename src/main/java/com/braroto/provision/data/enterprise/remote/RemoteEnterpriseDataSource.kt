/*
 * Carries out the enterprise provisioning calls over the network. Each method maps its domain
 * request to a wire form with transform, wraps it in an ApiRequest, runs it on a named endpoint
 * and maps a successful DTO back into a domain response. A Result.Error is handed back as the same
 * instance, never remapped. The methods share no state beyond the endpoint names in the companion
 * object.
 */
package com.braroto.provision.data.enterprise.remote

import com.braroto.provision.data.enterprise.DataSourceEnterprise
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionCheckResponseDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionInitResponseDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionSecondFactorResponseDTO
import com.braroto.provision.data.enterprise.remote.mapper.transform
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.elroro.core.ApiRequest
import com.elroro.core.ApiServiceAuto
import com.elroro.core.ApiServiceTalratiaAuto
import com.elroro.core.Result

internal class RemoteEnterpriseDataSource : DataSourceEnterprise {
    override suspend fun performCheck(
        enterpriseProvisionCheckRequest: EnterpriseProvisionCheckRequest
    ): Result<EnterpriseProvisionCheckResponse> {
        // transform is an overload chosen by argument type, so the request's type alone decides
        // which mapping runs; the same holds for the response mapping below.
        val request = ApiRequest(transform(enterpriseProvisionCheckRequest))
        // Only the check call goes through ApiServiceTalratiaAuto. Init and second factor use
        // ApiServiceAuto.
        val result =
            ApiServiceTalratiaAuto(
                request,
                EnterpriseProvisionCheckResponseDTO::class.java
            ).runEndpoint(ENDPOINT_CHECK_ENTERPRISE)

        // The when covers only Response and Error. Response data is cast to the DTO class given to
        // the service, so that class and this cast must change together or a ClassCastException
        // follows.
        return when (result) {
            is Result.Response -> Result.Response(transform(result.data as EnterpriseProvisionCheckResponseDTO))
            is Result.Error -> result
        }
    }

    override suspend fun performInit(
        enterpriseProvisionInitRequest: EnterpriseProvisionInitRequest
    ): Result<ProvisionInitResponse> {
        val request = ApiRequest(transform(enterpriseProvisionInitRequest))
        val result =
            ApiServiceAuto(
                request,
                EnterpriseProvisionInitResponseDTO::class.java
            ).runEndpoint(ENDPOINT_INIT_ENTERPRISE)

        // Same shape as the check branch; only the DTO class and the domain type produced by
        // transform differ.
        return when (result) {
            is Result.Response -> Result.Response(transform(result.data as EnterpriseProvisionInitResponseDTO))
            is Result.Error -> result
        }
    }

    override suspend fun performSecondFactor(
        enterpriseProvisionSecondFactorRequest: EnterpriseProvisionSecondFactorRequest
    ): Result<EnterpriseProvisionSecondFactorResponse> {
        val request = ApiRequest(transform(enterpriseProvisionSecondFactorRequest))
        val result = ApiServiceAuto(
            request,
            EnterpriseProvisionSecondFactorResponseDTO::class.java
        ).runEndpoint(ENDPOINT_SECOND_FACTOR_ENTERPRISE)

        return when (result) {
            is Result.Response -> Result.Response(transform(result.data as EnterpriseProvisionSecondFactorResponseDTO))
            is Result.Error -> result
        }
    }

    /**
     * These strings are the names handed to runEndpoint; renaming one changes which remote
     * operation is called.
     */
    companion object {
        const val ENDPOINT_CHECK_ENTERPRISE: String = "ProvisionCheck"
        const val ENDPOINT_INIT_ENTERPRISE: String = "ProvisionInit"
        const val ENDPOINT_SECOND_FACTOR_ENTERPRISE: String = "ProvisionSecondFactorCall"
    }
}
