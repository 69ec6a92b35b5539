/*
 * Loads source transferables and removes any whose IBAN equals currentIBAN, leaving an error
 * result untouched.
 */
package com.belvara.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.belvara.data.DataSource
import com.belvara.domain.model.Transferable

class GetSourceTransferableList(private val repository: DataSource) : UseCase<List<Transferable>, GetSourceTransferableList.Params>() {

    /**
     * For example, given entries A, B and C where only B has currentIBAN, the response holds A and
     * C in their original order.
     */
    override suspend fun run(params: Params): Result<List<Transferable>> = when (val result = repository.getSourceTransferableList()) {
        is Result.Response -> Result.Response(result.data.toList()
            .filter { it.iban != params.currentIBAN })
        is Result.Error -> result
    }

    class Params(internal val currentIBAN: String?)
}
