/*
 * Use case that adds one frequent operation by handing the operation held in its Params straight
 * to the data source and returning that call's Result unchanged.
 */
package com.garlavo.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.garlavo.data.DataSource
import com.garlavo.domain.model.FrequentOperation

class AddFrequentOperation(open val repository: DataSource): UseCase<FrequentOperation, AddFrequentOperation.Params>(){
    class Params(internal val frequentOperation: FrequentOperation)

    override suspend fun run(params: AddFrequentOperation.Params): Result<FrequentOperation> {
       return repository.addFrequentOperation(params.frequentOperation)
    }
}
