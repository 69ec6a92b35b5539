/*
 * Routes operation calls to a remote source and a cache source, and routes explanation-card calls
 * only to the preference source. Writes go remote first, and the cache changes only after the
 * remote answers. Reads try the cache first and fall back to remote.
 */
package com.garlavo.data

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.garlavo.domain.model.FrequentOperation

class Repository(
    private val remoteDataSource: DataSource,
    private val cacheDataSource: DataSource,
    private val preferenceDataSource: DataSource,
) : DataSource {

    /**
     * The cache stores the operation the remote returned, not the one passed in. A remote failure
     * clears the whole cache instead. Either way the caller receives the remote result, and the
     * cache's own result is discarded.
     */
    override fun addFrequentOperation(frequentOperation: FrequentOperation): Result<FrequentOperation> {
        val remoteResult = remoteDataSource.addFrequentOperation(frequentOperation)
        when (remoteResult) {
            is Result.Error -> {
                clearCache()
            }
            is Result.Response -> {
                cacheDataSource.addFrequentOperation(remoteResult.data)
            }
        }
        return remoteResult
    }

    override fun clearCache() {
        cacheDataSource.clearCache()
    }

    /**
     * Unlike add, a failed remote delete leaves the cache untouched.
     */
    override fun deleteFrequentOperation(frequentOperation: FrequentOperation): Result<UseCase.None> {
        val remoteResult = remoteDataSource.deleteFrequentOperation(frequentOperation)
        if (remoteResult is Result.Response) {
            cacheDataSource.deleteFrequentOperation(frequentOperation)
        }
        return remoteResult
    }

    /**
     * Cache-first read. Only a cache Error triggers the remote call. A successful remote list goes
     * into the cache through saveFrequentOperationsList, so the next read can come from the cache.
     * A remote Error is returned as is, and nothing is stored.
     */
    override fun getFrecuentOperationsList(): Result<List<FrequentOperation>> {
        val result: Result<List<FrequentOperation>>
        val cacheResult = cacheDataSource.getFrecuentOperationsList()
        result = when (cacheResult) {
            is Result.Error -> {
                val remoteDataSourceResult = remoteDataSource.getFrecuentOperationsList()
                if (remoteDataSourceResult is Result.Response) {
                    saveFrequentOperationsList(remoteDataSourceResult.data)
                }
                remoteDataSourceResult
            }
            is Result.Response -> {
                cacheResult
            }
        }
        return result
    }


    override fun mustShowExplanationCard(): Result<String> {
        return preferenceDataSource.mustShowExplanationCard()
    }

    override fun saveFrequentOperationsList(frequentOperations: List<FrequentOperation>) {
        cacheDataSource.saveFrequentOperationsList(frequentOperations)
    }

    override fun setMustShowExplanationCard(explanationPreferences: String) {
        preferenceDataSource.setMustShowExplanationCard(explanationPreferences)
    }

}
