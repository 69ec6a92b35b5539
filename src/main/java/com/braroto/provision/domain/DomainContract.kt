package com.braroto.provision.domain

import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.elroro.core.Result

/**
 * The provisioning steps the use cases ask the repositories for.
 */
interface DomainContract {

    interface RepositoryParticular {
        suspend fun performCheck(particularProvisionCheckRequest: ParticularProvisionCheckRequest): Result<ParticularProvisionCheckResponse>
        suspend fun performInit(particularProvisionInitRequest: ParticularProvisionInitRequest): Result<ProvisionInitResponse>
        suspend fun performSecondFactor(particularProvisionSecondFactorRequest: ParticularProvisionSecondFactorRequest): Result<ParticularProvisionSecondFactorResponse>
    }

    interface RepositoryEnterprise {
        suspend fun performCheck(enterpriseProvisionCheckRequest: EnterpriseProvisionCheckRequest): Result<EnterpriseProvisionCheckResponse>
        suspend fun performInit(enterpriseProvisionInitRequest: EnterpriseProvisionInitRequest): Result<ProvisionInitResponse>
        suspend fun performSecondFactor(enterpriseProvisionSecondFactorRequest: EnterpriseProvisionSecondFactorRequest): Result<EnterpriseProvisionSecondFactorResponse>
    }
}
