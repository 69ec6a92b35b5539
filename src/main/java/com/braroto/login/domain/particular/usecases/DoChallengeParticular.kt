package com.braroto.login.domain.particular.usecases

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.domain.contract.DomainContract
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * Asks the server for a challenge and derives the session key from it and the device's stored
 * activation values.
 */
class DoChallengeParticular(private val repository: DomainContract.RepositoryParticular) :
    UseCase<Unit, DoChallengeParticular.Params>() {

    override suspend fun run(params: Params): Result<Unit> =
        repository.doChallenge(params.inicioSesionVO, params.pin)

    class Params(val inicioSesionVO: InicioSesionVO, val pin: String)
}
