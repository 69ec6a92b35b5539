/*
 * Puts a remote, a cache and a preference source behind the same DataSource contract. Writes go to
 * the remote first, and the cache is updated only after the remote succeeds. Reads try the cache
 * first and fall back to the remote, saving the remote's list into the cache. Explanation-card
 * calls pass straight to the preference source.
 */
package com.rentazo.data

import com.rentazo.domain.model.Beneficiary
import com.elroro.core.Result
import com.elroro.core.UseCase

internal class Repository(
    private val remoteDataSource : DataSource,
    private val cacheDataSource: DataSource,
    private val preferenceDataSource: DataSource
) : DataSource {

    override fun addBeneficiary(beneficiary: Beneficiary): Result<Beneficiary> {
        // On success the cache gets the beneficiary returned by the remote, not the argument. On
        // failure the whole cache is cleared.
        val result = remoteDataSource.addBeneficiary(beneficiary)
        when (result) {
            is Result.Response -> {
                cacheDataSource.addBeneficiary(result.data)
            }
            is Result.Error ->{
                clearCache()
            }
        }
        return result
    }

    override fun deleteBeneficiary(beneficiary: Beneficiary): Result<UseCase.None> {
        // A failed delete leaves the cache as it was.
        val result = remoteDataSource.deleteBeneficiary(beneficiary)
        when (result) {
            is Result.Response -> {
                cacheDataSource.deleteBeneficiary(beneficiary)
            }
            else -> {}
        }
        return result
    }

    override fun getBeneficiariesList(): Result<List<Beneficiary>> {
        // A cache hit returns without contacting the remote. On a cache error, the remote result
        // is returned whether it succeeded or failed, and only a success is cached.
        val result = cacheDataSource.getBeneficiariesList()
        when (result) {
            is Result.Response ->  {
                return result
            }
            is Result.Error ->  {
                val resultd = remoteDataSource.getBeneficiariesList()
                when (resultd) {
                    is Result.Response -> {
                        saveBeneficiariesList(resultd.data)
                    }
                    else -> {}
                }
                return resultd
            }
        }
    }

    override fun setMustShowExplanationCard(explanationPreferences: String) {
        preferenceDataSource.setMustShowExplanationCard(explanationPreferences)
    }

    override fun mustShowExplanationCard(): Result<String> {
        return preferenceDataSource.mustShowExplanationCard()
    }

    override fun clearCache() {
        cacheDataSource.clearCache()
    }

    override fun saveBeneficiariesList(beneficiaries: List<Beneficiary>) {
        cacheDataSource.saveBeneficiariesList(beneficiaries)
    }
}
