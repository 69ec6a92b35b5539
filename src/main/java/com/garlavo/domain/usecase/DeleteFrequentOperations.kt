/*
 * Use case that deletes a list of frequent operations one at a time through the data source and
 * reports success only when none of the deletions returned an error.
 */
package com.garlavo.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.garlavo.data.DataSource
import com.garlavo.domain.model.FrequentOperation

class DeleteFrequentOperations(open val repository: DataSource) : UseCase<Boolean, DeleteFrequentOperations.Params>() {
    class Params(internal val frequentOperations: List<FrequentOperation>)

    override suspend fun run(params: DeleteFrequentOperations.Params): Result<Boolean> {
        var errorResponse: Result<Boolean>? = null
        /**
         * Every deletion is attempted even after an earlier failure; an empty list makes no calls
         * and yields Response(true).
         */
        params.frequentOperations.forEach {
            val response = repository.deleteFrequentOperation(it)
            //Solo se guarda el último error
            if (response is Result.Error) {
                errorResponse = response
            }
        }
        return if (errorResponse == null) {
            Result.Response(true)
        } else {
            // clearCache runs only on the failure path, before the stored error is returned.
            repository.clearCache()
            errorResponse!!
        }
    }
}
