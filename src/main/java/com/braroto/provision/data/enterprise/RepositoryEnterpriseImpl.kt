/*
 * Fulfils the domain's enterprise provisioning repository by passing each of its three calls
 * (check, init, second factor) straight to the injected data source and returning that Result
 * untouched, with no caching, mapping or error handling of its own.
 */
package com.braroto.provision.data.enterprise

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.elroro.core.Result

/**
 * The data source is supplied by the caller, so this repository works over any
 * DataSourceEnterprise, such as RemoteEnterpriseDataSource, and tests can pass a fake.
 */
internal class RepositoryEnterpriseImpl(private val remoteDataSourceEnterprise: DataSourceEnterprise) :
    DomainContract.RepositoryEnterprise {
    override suspend fun performCheck(
        enterpriseProvisionCheckRequest: EnterpriseProvisionCheckRequest
    ): Result<EnterpriseProvisionCheckResponse> = remoteDataSourceEnterprise.performCheck(
        enterpriseProvisionCheckRequest
    )

    /**
     * Init yields the shared ProvisionInitResponse type rather than an enterprise-specific
     * response.
     */
    override suspend fun performInit(
        enterpriseProvisionInitRequest: EnterpriseProvisionInitRequest
    ): Result<ProvisionInitResponse> = remoteDataSourceEnterprise.performInit(
        enterpriseProvisionInitRequest
    )

    override suspend fun performSecondFactor(
        enterpriseProvisionSecondFactorRequest: EnterpriseProvisionSecondFactorRequest
    ): Result<EnterpriseProvisionSecondFactorResponse> = remoteDataSourceEnterprise.performSecondFactor(
        enterpriseProvisionSecondFactorRequest
    )
}
