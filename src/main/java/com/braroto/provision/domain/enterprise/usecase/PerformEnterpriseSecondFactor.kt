/*
 * Exposes the enterprise second-factor step as a use case: run passes the request in Params to the
 * repository and returns its Result without mapping or handling failures.
 */
package com.braroto.provision.domain.enterprise.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * Holds only the injected repository, so one instance can be run with different Params.
 */
class PerformEnterpriseSecondFactor(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
    UseCase<EnterpriseProvisionSecondFactorResponse, PerformEnterpriseSecondFactor.Params>() {

    override suspend fun run(params: Params): Result<EnterpriseProvisionSecondFactorResponse> =
        repositoryEnterprise.performSecondFactor(params.enterpriseProvisionSecondFactorRequest)

    class Params(var enterpriseProvisionSecondFactorRequest: EnterpriseProvisionSecondFactorRequest)
}
