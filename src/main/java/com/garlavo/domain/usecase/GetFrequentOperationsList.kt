/*
 * Use case that fetches the frequent operations list from the data source and returns its Result
 * as is; its Params carries no data.
 */
package com.garlavo.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.garlavo.data.DataSource
import com.garlavo.domain.model.FrequentOperation

class GetFrequentOperationsList(open val repository: DataSource): UseCase<List<FrequentOperation>, GetFrequentOperationsList.Params>() {
    class Params()

    override suspend fun run(params: GetFrequentOperationsList.Params): Result<List<FrequentOperation>> {
        return repository.getFrecuentOperationsList()
    }
}
