/*
 * Provision check use case for the particular flow: run hands the request held in Params to the
 * repository's performCheck and returns that Result unchanged, with no checks or mapping of its
 * own.
 */
package com.braroto.provision.domain.particular.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.elroro.core.Result
import com.elroro.core.UseCase

class PerformParticularCheck(private val repositoryParticular: DomainContract.RepositoryParticular) :
    UseCase<ParticularProvisionCheckResponse, PerformParticularCheck.Params>() {

    override suspend fun run(params: Params): Result<ParticularProvisionCheckResponse> {
        return repositoryParticular.performCheck(params.particularProvisionCheckRequest)
    }

    /**
     * Mutable holder; the request is read only when run executes.
     */
    class Params(var particularProvisionCheckRequest: ParticularProvisionCheckRequest)
}
