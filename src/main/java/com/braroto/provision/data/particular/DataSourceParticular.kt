package com.braroto.provision.data.particular

import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.elroro.core.Result

/**
 * Where the particular provisioning steps are sent.
 */
interface DataSourceParticular {
    suspend fun performCheck(particularProvisionCheckRequest: ParticularProvisionCheckRequest): Result<ParticularProvisionCheckResponse>
    suspend fun performInit(particularProvisionInitRequest: ParticularProvisionInitRequest): Result<ProvisionInitResponse>
    suspend fun performSecondFactor(particularProvisionSecondFactorRequest: ParticularProvisionSecondFactorRequest): Result<ParticularProvisionSecondFactorResponse>
}
