/*
 * Init step of the particular provision flow: run passes the Params request straight to the
 * repository's performInit and returns its Result as is, so any failure comes from the repository.
 * Params keeps the request in a var.
 */
package com.braroto.provision.domain.particular.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

class PerformParticularInit(private val repositoryParticular: DomainContract.RepositoryParticular) :
    UseCase<ProvisionInitResponse, PerformParticularInit.Params>() {

    override suspend fun run(params: Params): Result<ProvisionInitResponse> {
        return repositoryParticular.performInit(params.particularProvisionInitRequest)
    }

    class Params(var particularProvisionInitRequest: ParticularProvisionInitRequest)
}
