/*
 * Wraps the enterprise repository's sendContractsStatsLogin as a use case, forwarding the
 * contract-log request from Params and returning the repository's Result as it is.
 */
package com.braroto.login.domain.enterprise.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

class SendContractStatsLogin(private val repository: DomainContract.RepositoryEnterprise) :
    UseCase<EnterpriseContractLog, SendContractStatsLogin.Params>() {

    /**
     * Errors are whatever the repository reports, because run adds no handling of its own.
     */
    override suspend fun run(params: Params): Result<EnterpriseContractLog> =
        repository.sendContractsStatsLogin(params.enterpriseContractLogRequest)

    class Params(internal val enterpriseContractLogRequest: EnterpriseContractLogRequest)
}
