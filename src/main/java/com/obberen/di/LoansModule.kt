/*
 * Builds a Koin module for the loans feature, wiring remote and cache data sources into a
 * repository, then a detail use case, then the view model. Each binding is registered and looked
 * up under a string qualifier, so the two sides must use the same constant.
 */
package com.obberen.di

import com.elroro.core.providers.CacheProvider
import com.elroro.coreutils.CoreUtils
import com.obberen.data.DataSourceLoans
import com.obberen.data.RepositoryLoansImpl
import com.obberen.data.local.CacheDataSourceLoans
import com.obberen.data.remote.RemoteDataSourceLoans
import com.obberen.domain.DomainContract
import com.obberen.domain.usecase.LoadLoanDetailUseCase
import com.obberen.presentation.viewmodels.LoansCreditsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A lookup under a name with no matching binding fails only when Koin resolves it at runtime.
 */
const val LOANS_REMOTE_DATASOURCE_TAG = "LoansRemoteDataSource"
const val LOANS_REPOSITORY = "LoansRepository"
const val LOAD_LOAN_DETAIL_USECASE_TAG = "LoadLoanDetailUseCase"
const val LOANS_CACHE_DATASOURCE_TAG = "CacheDataSourceLoans"
const val LOANS_CACHE = "LoansCache"

fun getLoansModule() = loansModule

private val loansModule = module {
    single<DataSourceLoans>(named(LOANS_REMOTE_DATASOURCE_TAG)) {
        RemoteDataSourceLoans()
    }

    // The provider is declared lower down. Singles are created lazily, so order inside the block
    // is irrelevant.
    single<CacheDataSourceLoans>(named(LOANS_CACHE_DATASOURCE_TAG)) {
        CacheDataSourceLoans(cacheProvider = get(named(LOANS_CACHE)))
    }

    single<DomainContract.RepositoryLoans>(named(LOANS_REPOSITORY)) {
        RepositoryLoansImpl(
            remoteDataSourceLoans = get<DataSourceLoans>(named(LOANS_REMOTE_DATASOURCE_TAG)),
            cacheDataSourceLoans = get<CacheDataSourceLoans>(named(LOANS_CACHE_DATASOURCE_TAG))
        )
    }

    single<LoadLoanDetailUseCase>(named(LOAD_LOAN_DETAIL_USECASE_TAG)) {
        LoadLoanDetailUseCase(repositoryLoans = get(named(LOANS_REPOSITORY)))
    }

    // Each view model owner gets its own instance, but they all share the single use case.
    viewModel {
        LoansCreditsViewModel(
             loadLoanDetailUc = get(named(LOAD_LOAN_DETAIL_USECASE_TAG))
        )
    }

    single<CacheProvider>(named(LOANS_CACHE)) { CoreUtils.cache() }

}
