/*
 * Builds the use cases by hand. Each public provider wires a Repository from a remote source, a
 * cache source and a preferences source, which wrap the core cache provider and preferences.
 * Nothing is kept between calls, so every provider call builds a fresh Repository and fresh data
 * sources.
 */
package com.rentazo.utils

import com.rentazo.data.PreferencesDataSource
import com.rentazo.data.Repository
import com.rentazo.data.cache.CacheDataSource
import com.rentazo.data.remote.RemoteDataSource
import com.rentazo.domain.usecase.AddBeneficiary
import com.rentazo.domain.usecase.DeleteBeneficiaries
import com.rentazo.domain.usecase.GetBeneficiariesList
import com.rentazo.domain.usecase.GetExplanationPreferences
import com.rentazo.domain.usecase.SetExplanationPreferences
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CoreUtils

class Injection {
    companion object {

        private fun provideCache() = CoreIntegrator.getCacheProvider()
        private fun provideCacheDataSource() = CacheDataSource(provideCache())

        private fun providePreferences() = CoreUtils.preferences()
        private fun providePreferencesDataSource() = PreferencesDataSource(providePreferences())

        private fun provideRemoteDataSource() = RemoteDataSource()

        /**
         * Called once per use case, so use cases from separate provider calls, such as the two
         * given to the factory, do not share a Repository instance.
         */
        private fun provideRepository() =
                Repository(
                        remoteDataSource = provideRemoteDataSource(),
                        cacheDataSource = provideCacheDataSource(),
                        preferenceDataSource = providePreferencesDataSource())

        fun provideAddBeneficiary() = AddBeneficiary(provideRepository())
        fun provideDeleteBeneficiaries() = DeleteBeneficiaries(provideRepository())
        fun provideGetBeneficiariesList() = GetBeneficiariesList(provideRepository())

        fun provideGetExplanationPreferences() =
                GetExplanationPreferences(provideRepository())

        fun provideSetExplanationPreferences() =
                SetExplanationPreferences(provideRepository())
    }
}
