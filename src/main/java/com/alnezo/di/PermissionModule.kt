package com.alnezo.di

import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.alnezo.presentation.viewmodel.PermissionViewModel
import com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * View models of the permissions screens. PermissionsProvider comes from the app module.
 */
fun getPermissionModule(): Module = module {
    viewModel { OnboardingViewModel(get()) }
    viewModel { FPSetupViewModel(get()) }
    viewModel { PermissionViewModel() }
    viewModel { (fromDeepLink: Boolean) -> ReinforcementPermissionsViewModel(fromDeepLink, get()) }
}
