package com.braroto.login.domain.enterprise.usecases

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.domain.contract.DomainContract
import com.elroro.core.Result
import com.elroro.core.UseCase

class DoChallengeEnterprise(private val repository: DomainContract.RepositoryEnterprise) :
    UseCase<Unit, DoChallengeEnterprise.Params>() {

    override suspend fun run(params: Params): Result<Unit> =
        repository.doChallenge(params.inicioSesionVO, params.pinMovil)

    class Params(val inicioSesionVO: InicioSesionVO, val pinMovil: String)
}
