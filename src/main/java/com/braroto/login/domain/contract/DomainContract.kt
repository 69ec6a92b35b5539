package com.braroto.login.domain.contract

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.Result

/**
 * The login steps the use cases ask the repositories for. The challenge sets the session key that
 * the identification is encrypted with.
 */
interface DomainContract {

    interface RepositoryParticular {
        suspend fun doChallenge(inicioSesionVO: InicioSesionVO, pin: String): Result<Unit>
        suspend fun executeIdentification(request: IdentificationRequestParticular): Result<IdentificationParticular>
    }

    interface RepositoryEnterprise {
        suspend fun doChallenge(inicioSesionVO: InicioSesionVO, pin: String): Result<Unit>
        suspend fun executeIdentification(request: IdentificationRequestEnterprise): Result<IdentificationEnterprise>
        suspend fun executeLoginMigration(request: ProvisionMigrationRequestEnterprise): Result<ProvisionMigrationEnterprise>
        suspend fun sendContractsStatsLogin(request: EnterpriseContractLogRequest): Result<EnterpriseContractLog>
    }
}
