/*
 * Second-factor step of the particular provision flow, built the same way as the check and init
 * use cases: run forwards the request in Params to performSecondFactor on the shared repository
 * contract and returns that Result without change.
 */
package com.braroto.provision.domain.particular.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.elroro.core.Result
import com.elroro.core.UseCase

class PerformParticularSecondFactor(private val repositoryParticular: DomainContract.RepositoryParticular) :
    UseCase<ParticularProvisionSecondFactorResponse, PerformParticularSecondFactor.Params>() {

    override suspend fun run(params: Params): Result<ParticularProvisionSecondFactorResponse> {
        return repositoryParticular.performSecondFactor(params.particularProvisionSecondFactorRequest)
    }

    class Params(var particularProvisionSecondFactorRequest: ParticularProvisionSecondFactorRequest)
}
