package com.braroto.provision.di

import com.braroto.provision.data.enterprise.DataSourceEnterprise
import com.braroto.provision.data.enterprise.RepositoryEnterprise
import com.braroto.provision.data.particular.DataSourceParticular
import com.braroto.provision.data.particular.RepositoryParticular
import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseCheck
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseInit
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseSecondFactor
import com.braroto.provision.domain.particular.usecase.PerformParticularCheck
import com.braroto.provision.domain.particular.usecase.PerformParticularInit
import com.braroto.provision.domain.particular.usecase.PerformParticularSecondFactor
import com.braroto.provision.presentation.viewmodel.ProvisionSMSHelpViewModel
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.braroto.provision.provider.ProvisionProvider
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/*
~~~~~~~~~~~~~~~~~~~ Definition of Koin Module ~~~~~~~~~~~~~~~~~~~
*/

// Qualifier tags for the remote data sources.
const val ENTERPRISE_REMOTE_DATASOURCE_TAG = "EnterpriseProvisionRemoteDataSource"
/**
 * Definition and lookup must use the same constant. A mismatched tag fails only at runtime, when
 * Koin resolves the dependency, not at compile time.
 */
const val PARTICULAR_REMOTE_DATASOURCE_TAG = "ParticularProvisionRemoteDataSource"

val provisionModule = module {

    // Data sources
    single<DataSourceEnterprise>(qualifier = named(ENTERPRISE_REMOTE_DATASOURCE_TAG)) {
        // The client comes from get() and has no definition in this module, so a module that
        // provides it must be loaded alongside, or creation fails on first use.
        DataSourceEnterprise(
            validationEnterpriseClient = get()
        )
    }
    single<DataSourceParticular>(qualifier = named(PARTICULAR_REMOTE_DATASOURCE_TAG)) {
        DataSourceParticular(
            validationParticularClient = get()
        )
    }

    // Repositories
    single<DomainContract.RepositoryEnterprise> {
        // The data source is registered only under its qualifier, so this lookup must pass the
        // same named() tag; an unqualified get() would find no definition.
        RepositoryEnterprise(
            rds = get<DataSourceEnterprise>(qualifier = named(ENTERPRISE_REMOTE_DATASOURCE_TAG))
        )
    }
    single<DomainContract.RepositoryParticular> {
        RepositoryParticular(
            rds = get<DataSourceParticular>(qualifier = named(PARTICULAR_REMOTE_DATASOURCE_TAG))
        )
    }

    // Use Cases
    single<PerformEnterpriseCheck> {
        PerformEnterpriseCheck(
            repository = get<DomainContract.RepositoryEnterprise>()
        )
    }
    single<PerformEnterpriseInit> {
        PerformEnterpriseInit(
            repository = get<DomainContract.RepositoryEnterprise>()
        )
    }
    single<PerformEnterpriseSecondFactor> {
        PerformEnterpriseSecondFactor(
            repository = get<DomainContract.RepositoryEnterprise>()
        )
    }
    single<PerformParticularCheck> {
        PerformParticularCheck(
            repository = get<DomainContract.RepositoryParticular>()
        )
    }
    single<PerformParticularInit> {
        PerformParticularInit(
            repository = get<DomainContract.RepositoryParticular>()
        )
    }
    single<PerformParticularSecondFactor> {
        PerformParticularSecondFactor(
            repository = get<DomainContract.RepositoryParticular>()
        )
    }

    // Provider
    single<ProvisionProvider> {
        // As a single, this one ProvisionProvider instance goes to both view models, so anything
        // it holds is shared between them.
        ProvisionProvider()
    }

    // View models
    viewModel<ProvisionViewModel> {
        // viewModel creates one instance per owner, while the use cases and provider it receives
        // are app-wide singletons.
        ProvisionViewModel(
            enterpriseUseCase = get<PerformEnterpriseInit>(),
            particularUseCase = get<PerformParticularInit>(),
            enterpriseCheckUseCase = get<PerformEnterpriseCheck>(),
            particularCheckUseCase = get<PerformParticularCheck>(),
            provider = get<ProvisionProvider>()
        )
    }

    viewModel<ProvisionSMSHelpViewModel> {
        ProvisionSMSHelpViewModel(
            particularSecondFactorUseCase = get<PerformParticularSecondFactor>(),
            enterpriseSecondFactorUseCase = get<PerformEnterpriseSecondFactor>(),
            provider = get<ProvisionProvider>()
        )
    }
}
