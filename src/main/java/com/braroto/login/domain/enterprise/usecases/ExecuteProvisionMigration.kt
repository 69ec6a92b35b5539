/*
 * Wraps the enterprise repository's executeLoginMigration as a use case: run passes the request
 * held in Params straight through and returns the repository's Result unchanged, with no mapping.
 */
package com.braroto.login.domain.enterprise.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.elroro.core.Result
import com.elroro.core.UseCase

class ExecuteProvisionMigration(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
    UseCase<ProvisionMigrationEnterprise, ExecuteProvisionMigration.Params>() {

    override suspend fun run(params: Params): Result<ProvisionMigrationEnterprise> =
        repositoryEnterprise.executeLoginMigration(params.provisionMigrationRequestEnterprise)

    /**
     * The field is internal, so code outside this module can build Params but cannot read the
     * request back.
     */
    class Params(internal val provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise)

}
