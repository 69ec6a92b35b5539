package com.braroto.login.domain.enterprise.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.elroro.core.Result
import com.elroro.core.UseCase

class ExecuteIdentificationEnterprise(private val repository: DomainContract.RepositoryEnterprise) :
    UseCase<IdentificationEnterprise, ExecuteIdentificationEnterprise.Params>() {

    override suspend fun run(params: Params): Result<IdentificationEnterprise> =
        repository.executeIdentification(params.request)

    class Params(val request: IdentificationRequestEnterprise)
}
