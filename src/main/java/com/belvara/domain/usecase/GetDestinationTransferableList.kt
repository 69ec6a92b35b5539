/*
 * Loads destination transferables and drops any whose IBAN matches the current one, so a product
 * is not offered as its own destination.
 */
package com.belvara.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.belvara.data.DataSource
import com.belvara.domain.model.Transferable

class GetDestinationTransferableList(private val repository: DataSource) : UseCase<List<Transferable>, GetDestinationTransferableList.Params>() {

    /**
     * Errors pass through unchanged; a null currentIBAN removes entries whose iban is also null.
     */
    override suspend fun run(params: Params): Result<List<Transferable>> = when (val result = repository.getDestinationTransferableList()) {
        is Result.Response -> Result.Response(result.data.toList()
            .filter { it.iban != params.currentIBAN })
        is Result.Error -> result
    }

    class Params(internal val currentIBAN: String?)
}
