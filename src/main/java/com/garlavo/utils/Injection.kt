/*
 * Wires the frequent-operations use cases by hand from the core library's cache and preference
 * providers. Each public provide method builds a new Repository over new remote, cache and
 * preferences data sources and wraps it in a new use case, so no repository or data source object
 * is shared between calls. The view model factories call these methods once, when they first
 * create their cached instance.
 */
package com.garlavo.utils

import com.elroro.CoreIntegrator
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.coreutils.CoreUtils
import com.garlavo.data.DataSource
import com.garlavo.data.PreferencesDataSource
import com.garlavo.data.Repository
import com.garlavo.data.cache.CacheDataSource
import com.garlavo.data.remote.RemoteDataSource
import com.garlavo.domain.usecase.AddFrequentOperation
import com.garlavo.domain.usecase.DeleteFrequentOperations
import com.garlavo.domain.usecase.GetExplanationPreferences
import com.garlavo.domain.usecase.GetFrequentOperationsList
import com.garlavo.domain.usecase.SetExplanationPreferences

class Injection {
    companion object {

        private fun provideCache(): CacheProvider {
            return CoreIntegrator.getCacheProvider()
        }

        /**
         * The cache data source is built on whatever provider CoreIntegrator returns at call time.
         */
        private fun provideCacheDataSource(): DataSource {
            return CacheDataSource(provideCache())
        }

        private fun providePreferences(): PreferenceProvider {
            return CoreUtils.preferences()
        }

        private fun providePreferencesDataSource(): DataSource {
            return PreferencesDataSource(providePreferences())
        }

        private fun provideRemoteDataSource(): DataSource {
            return RemoteDataSource()
        }

        /**
         * The Repository is returned typed as DataSource, so use cases depend only on that
         * interface. The remote, cache and preferences sources are passed in that order.
         */
        private fun provideRepository(): DataSource {
            return Repository(
                provideRemoteDataSource(),
                provideCacheDataSource(),
                providePreferencesDataSource()
            )
        }

        fun provideAddFrequentOperation(): AddFrequentOperation {
            return AddFrequentOperation(provideRepository())
        }

        fun provideDeleteFrequentOperations(): DeleteFrequentOperations {
            return DeleteFrequentOperations(provideRepository())
        }

        fun provideGetExplanationPreferences(): GetExplanationPreferences {
            return GetExplanationPreferences(provideRepository())
        }

        fun provideGetFrequentOperationsList(): GetFrequentOperationsList {
            return GetFrequentOperationsList(provideRepository())
        }

        /**
         * Both view model factories call this method, and each call gets its own use case and
         * repository.
         */
        fun provideSetExplanationPreferences(): SetExplanationPreferences {
            return SetExplanationPreferences(provideRepository())
        }
    }
}
