/*
 * Declares the app's Koin bindings and exposes them through one accessor for loading into the
 * container.
 */
package com.braroto.di

import com.braroto.core.application.GlobalCache
import com.braroto.core.application.libraryintegrations.LiteLoginProviderImpl
import com.braroto.core.application.libraryintegrations.LoginProviderImpl
import com.braroto.core.application.libraryintegrations.PermissionsProviderImpl
import com.braroto.features.overview.viewmodels.OverviewViewModel
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.alnezo.provider.PermissionsProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.coreutils.CoreUtils
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val appModule = module {

    single<PreferenceProvider> { CoreUtils.preferences() }

    single<GlobalCache> { GlobalCache.getInstance() }

    // factory creates a new LoginProviderImpl on every injection, whereas single bindings are
    // built once per container.
    factory<LoginProvider> { LoginProviderImpl() }

    single<PermissionsProvider> {
        // androidContext() needs the Android context registered at Koin startup; each get() is
        // resolved by the constructor's parameter type.
        PermissionsProviderImpl(
            androidContext(),
            get(),
            get()
        )
    }

    viewModel {
        OverviewViewModel(get())
    }

    factory<LiteLoginProvider> { LiteLoginProviderImpl() }

}

/**
 * The module is private, so this accessor is how it reaches Koin.
 */
fun getAppModule() = appModule
