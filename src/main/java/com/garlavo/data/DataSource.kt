/*
 * Declares the contract that Repository implements and also consumes from its remote, cache and
 * preference sources. Lookups and mutations report their outcome as Result, while save, set and
 * clear return nothing.
 */
package com.garlavo.data

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.garlavo.domain.model.FrequentOperation

interface DataSource {
    fun addFrequentOperation(frequentOperation: FrequentOperation): Result<FrequentOperation>
    fun clearCache()
    fun deleteFrequentOperation(frequentOperation: FrequentOperation): Result<UseCase.None>
    fun getFrecuentOperationsList(): Result<List<FrequentOperation>>
    fun mustShowExplanationCard(): Result<String>
    fun saveFrequentOperationsList(frequentOperations: List<FrequentOperation>)
    fun setMustShowExplanationCard(explanationPreferences: String)
}
