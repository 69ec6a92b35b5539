package com.braroto.login.di

import android.os.Build
import com.braroto.login.data.common.remote.RemoteChallengeDataSource
import com.braroto.login.data.particular.RepositoryParticularImpl
import com.braroto.login.data.particular.remote.RemoteParticularDataSource
import com.braroto.login.domain.DeviceInfo
import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.particular.usecases.DoChallengeParticular
import com.braroto.login.domain.particular.usecases.ExecuteIdentificationParticular
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.presentation.viewmodels.particular.LoginParticularViewModel
import com.braroto.login.provider.LoginProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private const val LOGIN = "Login"
private const val LITE_LOGIN = "LiteLogin"

/**
 * The login screen's view model and what it stands on. LoginProvider and LiteLoginProvider come
 * from the app module.
 */
fun getLoginModule(): Module = module {

    single { RemoteChallengeDataSource() }

    single<DomainContract.RepositoryParticular>(named(LOGIN)) {
        RepositoryParticularImpl(get(), RemoteParticularDataSource(RemoteParticularDataSource.ENDPOINT_IDENTIFICATION))
    }
    single<DomainContract.RepositoryParticular>(named(LITE_LOGIN)) {
        RepositoryParticularImpl(get(), RemoteParticularDataSource(RemoteParticularDataSource.ENDPOINT_IDENTIFICATION_LITE))
    }

    factory { DoChallengeParticular(get(named(LOGIN))) }
    factory(named(LOGIN)) { ExecuteIdentificationParticular(get(named(LOGIN))) }
    factory(named(LITE_LOGIN)) { ExecuteIdentificationParticular(get(named(LITE_LOGIN))) }

    factory {
        val loginProvider: LoginProvider = get()
        DeviceInfo(
            appVersion = loginProvider.appVersion,
            buildVersion = loginProvider.buildVersion,
            vendor = Build.MANUFACTURER,
            swVersion = loginProvider.deviceOsVersion,
            deviceId = loginProvider.getDeviceUUID()
        )
    }

    viewModel<LoginViewModel> {
        LoginParticularViewModel(
            executeIdentificationParticular = get(named(LOGIN)),
            executeIdentificationParticularLite = get(named(LITE_LOGIN)),
            loginProvider = get(),
            liteLoginProvider = getOrNull(),
            doChallenge = get(),
            deviceInfo = get()
        )
    }
}
