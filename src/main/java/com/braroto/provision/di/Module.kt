/*
 * Wires the provisioning feature into a Koin module as two parallel flows, enterprise and
 * particular. Each flow is a chain of singletons: a remote data source, a repository over it, and
 * three use cases over that repository, each created on first request. Two view models sit at the
 * end of both chains, and both share one provider. One takes the init and check use cases, and the
 * other takes the second-factor ones. The module only declares bindings, so it must be loaded into
 * a started Koin context before any view model is requested.
 */
package com.braroto.provision.di

import com.braroto.provision.data.enterprise.DataSourceEnterprise
import com.braroto.provision.data.enterprise.RepositoryEnterpriseImpl
import com.braroto.provision.data.enterprise.remote.RemoteEnterpriseDataSource
import com.braroto.provision.data.particular.DataSourceParticular
import com.braroto.provision.data.particular.RepositoryParticularImpl
import com.braroto.provision.data.particular.RemoteParticularDataSource
import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseCheck
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseInit
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseSecondFactor
import com.braroto.provision.domain.particular.usecase.PerformParticularCheck
import com.braroto.provision.domain.particular.usecase.PerformParticularInit
import com.braroto.provision.domain.particular.usecase.PerformParticularSecondFactor
import com.braroto.provision.presentation.viewmodel.ProvisionSMSHelpViewModel
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.provision.provider.ProvisionProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/*
~~~~~~~~~~~~~~~~~~~ Definition of Koin Module ~~~~~~~~~~~~~~~~~~~
*/

// Qualifier tags for the remote data sources.
const val ENTERPRISE_REMOTE_DATASOURCE_TAG = "EnterpriseProvisionRemoteDataSource"
const val PARTICULAR_REMOTE_DATASOURCE_TAG = "ParticularProvisionRemoteDataSource"

fun getProvisionModule() = module {

    // Data sources
    single<DataSourceEnterprise>(qualifier = named(ENTERPRISE_REMOTE_DATASOURCE_TAG)) {
        // Registered only under a named qualifier, so it resolves just through a get with the same
        // tag, as the enterprise repository below does; an unqualified lookup would find no
        // definition.
        RemoteEnterpriseDataSource()
    }
    single<DataSourceParticular>(qualifier = named(PARTICULAR_REMOTE_DATASOURCE_TAG)) {
        RemoteParticularDataSource()
    }

    // Repositories
    single<DomainContract.RepositoryEnterprise> {
        RepositoryEnterpriseImpl(
            remoteDataSourceEnterprise = get<DataSourceEnterprise>(qualifier = named(ENTERPRISE_REMOTE_DATASOURCE_TAG))
        )
    }
    single<DomainContract.RepositoryParticular> {
        RepositoryParticularImpl(
            remoteDataSourceParticular = get<DataSourceParticular>(qualifier = named(PARTICULAR_REMOTE_DATASOURCE_TAG))
        )
    }

    // Use Cases
    single<PerformEnterpriseCheck> {
        // All three enterprise use cases receive the same repository singleton, and through it the
        // same remote data source instance.
        PerformEnterpriseCheck(
            repositoryEnterprise = get<DomainContract.RepositoryEnterprise>()
        )
    }
    single<PerformEnterpriseInit> {
        PerformEnterpriseInit(
            repositoryEnterprise = get<DomainContract.RepositoryEnterprise>()
        )
    }
    single<PerformEnterpriseSecondFactor> {
        PerformEnterpriseSecondFactor(
            repositoryEnterprise = get<DomainContract.RepositoryEnterprise>()
        )
    }
    single<PerformParticularCheck> {
        PerformParticularCheck(
            repositoryParticular = get<DomainContract.RepositoryParticular>()
        )
    }
    single<PerformParticularInit> {
        PerformParticularInit(
            repositoryParticular = get<DomainContract.RepositoryParticular>()
        )
    }
    single<PerformParticularSecondFactor> {
        PerformParticularSecondFactor(
            repositoryParticular = get<DomainContract.RepositoryParticular>()
        )
    }

    // Provider
    single<ProvisionProvider> {
        // This is resolved on first request, not at module load, so ProvisionIntegrator.instance
        // must already be set by then; if it is null, the !! throws a NullPointerException during
        // Koin resolution.
        ProvisionIntegrator.instance!!
    }

    // View models
    viewModel<ProvisionViewModel> {
        // Created per view model owner rather than as a singleton; it gets init and check for both
        // flows, while the second-factor use cases go only to the SMS help view model below.
        ProvisionViewModel(
            performEnterpriseInit = get<PerformEnterpriseInit>(),
            performParticularInit = get<PerformParticularInit>(),
            performEnterpriseCheck = get<PerformEnterpriseCheck>(),
            performParticularCheck = get<PerformParticularCheck>(),
            provisionProvider = get<ProvisionProvider>()
        )
    }

    viewModel<ProvisionSMSHelpViewModel> {
        ProvisionSMSHelpViewModel(
            performParticularSecondFactor = get<PerformParticularSecondFactor>(),
            performEnterpriseSecondFactor = get<PerformEnterpriseSecondFactor>(),
            provisionProvider = get<ProvisionProvider>()
        )
    }
}
