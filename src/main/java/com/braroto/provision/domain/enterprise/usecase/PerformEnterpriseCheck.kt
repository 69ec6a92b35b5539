/*
 * Exposes the enterprise provisioning check as a use case that forwards the request in Params to
 * the repository unchanged.
 */
package com.braroto.provision.domain.enterprise.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.elroro.core.Result
import com.elroro.core.UseCase

class PerformEnterpriseCheck(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
    UseCase<EnterpriseProvisionCheckResponse, PerformEnterpriseCheck.Params>() {

    /**
     * Adds no mapping or error handling; the repository's Result is returned as is.
     */
    override suspend fun run(params: Params): Result<EnterpriseProvisionCheckResponse> =
        repositoryEnterprise.performCheck(params.enterpriseProvisionCheckRequest)

    class Params(var enterpriseProvisionCheckRequest: EnterpriseProvisionCheckRequest)
}
