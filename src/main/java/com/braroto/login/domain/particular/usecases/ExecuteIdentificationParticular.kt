package com.braroto.login.domain.particular.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * Sends the PIN and the device data; the answer holds the customer's data for the overview.
 */
class ExecuteIdentificationParticular(private val repository: DomainContract.RepositoryParticular) :
    UseCase<IdentificationParticular, ExecuteIdentificationParticular.Params>() {

    override suspend fun run(params: Params): Result<IdentificationParticular> =
        repository.executeIdentification(params.request)

    class Params(val request: IdentificationRequestParticular)
}
