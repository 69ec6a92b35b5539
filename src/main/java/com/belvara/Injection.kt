/*
 * Builds the transfer feature's object graph by hand: each provide function constructs its object
 * and calls the provide functions for its dependencies. A use case gets a Repository wrapping a
 * RemoteDataSource and a CacheDataSource, and the CacheDataSource takes its cache and
 * configuration providers from CoreIntegrator. The class keeps no state of its own, so every
 * use-case provider call builds a new Repository and two new data sources.
 */
package com.belvara

import com.elroro.CoreIntegrator
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.ConfigurationProvider
import com.belvara.data.DataSource
import com.belvara.data.Repository
import com.belvara.data.cache.CacheDataSource
import com.belvara.data.remote.RemoteDataSource
import com.belvara.domain.usecase.CheckInternalTransferCommission
import com.belvara.domain.usecase.ExecuteInternalTransfer
import com.belvara.domain.usecase.GetCardPockets
import com.belvara.domain.usecase.GetDestinationTransferableList
import com.belvara.domain.usecase.GetEmailJustifyCommission
import com.belvara.domain.usecase.GetSourceTransferableList

class Injection {

    companion object {

        fun provideConfiguration(): ConfigurationProvider {
            return CoreIntegrator.getConfigProvider()
        }

        fun provideCache(): CacheProvider {
            return CoreIntegrator.getCacheProvider()
        }

        fun provideRemoteDataSource(): DataSource {
            return RemoteDataSource()
        }

        /**
         * The cache and configuration providers are fetched from CoreIntegrator, in argument
         * order, on every call before the CacheDataSource is built.
         */
        fun provideCacheDataSource(): DataSource {
            return CacheDataSource(provideCache(), provideConfiguration())
        }

        /**
         * Repository is internal, so this public function must declare the DataSource interface as
         * its return type. Each call also creates a fresh remote source and cache source.
         */
        fun provideRepository(): DataSource {
            return Repository(provideRemoteDataSource(), provideCacheDataSource())
        }

        fun provideGetSourceTransferableList(): GetSourceTransferableList {
            return GetSourceTransferableList(provideRepository())
        }

        fun provideGetDestinationTransferableList(): GetDestinationTransferableList {
            return GetDestinationTransferableList(provideRepository())
        }

        fun provideGetCardPockets(): GetCardPockets {
            return GetCardPockets(provideRepository())
        }

        fun provideCheckInTransferCommission(): CheckInternalTransferCommission {
            return CheckInternalTransferCommission(provideRepository())
        }

        fun provideGetEmailJustifyCommission(): GetEmailJustifyCommission {
            return GetEmailJustifyCommission(provideRepository())
        }

        fun provideExecuteInternalTransfer(): ExecuteInternalTransfer {
            return ExecuteInternalTransfer(provideRepository())
        }
    }
}
