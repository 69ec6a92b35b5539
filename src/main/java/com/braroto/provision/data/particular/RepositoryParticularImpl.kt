/*
 * Implements the domain repository for the particular provisioning flow by forwarding each call to
 * the injected DataSourceParticular. It returns that Result untouched, so success values and
 * errors reach the domain exactly as the data source produced them.
 */
package com.braroto.provision.data.particular

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.elroro.core.Result

/**
 * Any DataSourceParticular can be supplied, such as RemoteParticularDataSource; the repository
 * adds no caching, retry or mapping of its own.
 */
class RepositoryParticularImpl(private val remoteDataSourceParticular: DataSourceParticular) :
        DomainContract.RepositoryParticular {

    override suspend fun performCheck(particularProvisionCheckRequest : ParticularProvisionCheckRequest): Result<ParticularProvisionCheckResponse> {
        return remoteDataSourceParticular.performCheck(particularProvisionCheckRequest)
    }

    override suspend fun performInit(particularProvisionInitRequest : ParticularProvisionInitRequest): Result<ProvisionInitResponse> {
        return remoteDataSourceParticular.performInit(particularProvisionInitRequest)
    }

    /**
     * No checks are made here; the request reaches the data source exactly as given, as in the
     * other two methods.
     */
    override suspend fun performSecondFactor(particularProvisionSecondFactorRequest : ParticularProvisionSecondFactorRequest): Result<ParticularProvisionSecondFactorResponse> {
        return remoteDataSourceParticular.performSecondFactor(particularProvisionSecondFactorRequest)
    }

}
