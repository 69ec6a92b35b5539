package com.braroto.login.data.particular

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.data.common.remote.RemoteChallengeDataSource
import com.braroto.login.data.particular.remote.RemoteParticularDataSource
import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.Result

class RepositoryParticularImpl(
    private val challengeDataSource: RemoteChallengeDataSource,
    private val remoteDataSource: RemoteParticularDataSource
) : DomainContract.RepositoryParticular {

    override suspend fun doChallenge(inicioSesionVO: InicioSesionVO, pin: String): Result<Unit> =
        challengeDataSource.doChallenge(inicioSesionVO, pin)

    override suspend fun executeIdentification(request: IdentificationRequestParticular): Result<IdentificationParticular> =
        remoteDataSource.executeIdentification(request)
}
