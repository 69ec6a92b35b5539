/*
 * Keeps the frequent-operation list under one cache key as a FrequentOperationListDTO. Each change
 * reads the whole list, edits it in memory and writes it all back through
 * saveFrequentOperationsList, which turns domain objects back into the DTO. Reads convert the
 * stored DTOs into domain objects. The explanation-card methods keep no data.
 */
package com.garlavo.data.cache

import com.elroro.core.Result
import com.elroro.core.UseCase.None
import com.elroro.core.providers.CacheProvider
import com.garlavo.data.DataSource
import com.garlavo.data.mapper.transform
import com.garlavo.data.remote.dto.FrequentOperationListDTO
import com.garlavo.domain.model.FrequentOperation

internal class CacheDataSource(private val cache: CacheProvider) : DataSource {

    companion object {
        private const val CACHE_FREQUENT_OPERATIONS = "CACHE_FREQUENT_OPERATIONS"
    }

    override fun addFrequentOperation(frequentOperation: FrequentOperation): Result<FrequentOperation> {
        val dto = cache.get(CACHE_FREQUENT_OPERATIONS, FrequentOperationListDTO::class.java)
        // With nothing cached, the list starts from a default-constructed list DTO. The new item
        // is appended without an apiId check, so duplicates can build up: cached [A(1), B(2)] plus
        // C(1) gives [A, B, C].
        val resultList = (dto ?: FrequentOperationListDTO()).frequentOperationsList.toMutableList()
        resultList.add(frequentOperation.transform())
        // The list is mapped back to domain objects because saveFrequentOperationsList takes
        // domain objects and converts them again.
        val results = resultList.map { it.transform() }
        saveFrequentOperationsList(results)
        return Result.Response(frequentOperation)
    }

    override fun clearCache() {
        cache.remove(CACHE_FREQUENT_OPERATIONS)
    }

    override fun deleteFrequentOperation(frequentOperation: FrequentOperation): Result<None> {
        val dto = cache.get(CACHE_FREQUENT_OPERATIONS, FrequentOperationListDTO::class.java)
        // Deleting with nothing cached changes nothing, yet it still returns a successful
        // Response.
        if (dto != null){
            // Every entry with a matching apiId is removed, so from [A(1), B(2), C(1)], deleting
            // apiId 1 leaves [B].
            val results = dto.frequentOperationsList.filter { it.apiId != frequentOperation.apiId }.map { it.transform() }
            saveFrequentOperationsList(results)
        }
        return Result.Response(None())
    }

    override fun getFrecuentOperationsList(): Result<List<FrequentOperation>> {
        // A cached but empty list gives Response(emptyList), while a missing key gives Error, so
        // callers can tell the two apart.
        cache.get(CACHE_FREQUENT_OPERATIONS, FrequentOperationListDTO::class.java)?.frequentOperationsList?.map { it.transform() }?.let {
            return Result.Response(it)
        }
        return Result.Error()
    }

    override fun mustShowExplanationCard(): Result<String> {
        return Result.Error()
    }

    override fun saveFrequentOperationsList(frequentOperations: List<FrequentOperation>) {
        cache.save(CACHE_FREQUENT_OPERATIONS, frequentOperations.transform())
    }

    override fun setMustShowExplanationCard(explanationPreferences: String) {
    }
}
