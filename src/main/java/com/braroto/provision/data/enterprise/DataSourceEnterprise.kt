package com.braroto.provision.data.enterprise

import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.elroro.core.Result

/**
 * Where the enterprise provisioning steps are sent.
 */
interface DataSourceEnterprise {
    suspend fun performCheck(enterpriseProvisionCheckRequest: EnterpriseProvisionCheckRequest): Result<EnterpriseProvisionCheckResponse>
    suspend fun performInit(enterpriseProvisionInitRequest: EnterpriseProvisionInitRequest): Result<ProvisionInitResponse>
    suspend fun performSecondFactor(enterpriseProvisionSecondFactorRequest: EnterpriseProvisionSecondFactorRequest): Result<EnterpriseProvisionSecondFactorResponse>
}
