/*
 * Exposes the enterprise init step as a use case whose run passes the Params request to the
 * repository and returns its ProvisionInitResponse result.
 */
package com.braroto.provision.domain.enterprise.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

class PerformEnterpriseInit(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
    UseCase<ProvisionInitResponse, PerformEnterpriseInit.Params>() {

    override suspend fun run(params: Params): Result<ProvisionInitResponse> =
        repositoryEnterprise.performInit(params.enterpriseProvisionInitRequest)

    /**
     * The var request may be replaced after construction; run reads the value held when it
     * executes.
     */
    class Params(var enterpriseProvisionInitRequest: EnterpriseProvisionInitRequest)
}
