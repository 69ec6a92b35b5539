/*
 * Runs an internal transfer through the data source and returns a Favorite, choosing the account
 * or card operation by the same test used for commission checks.
 */
package com.belvara.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.belvara.TransferableType
import com.belvara.data.DataSource
import com.belvara.domain.model.Favorite
import com.belvara.domain.model.InternalTransfer

class ExecuteInternalTransfer(private val repository: DataSource) : UseCase<Favorite, ExecuteInternalTransfer.Params>() {

    /**
     * Only ACCOUNT to ACCOUNT goes to the account call; any other type pair, or a missing end,
     * goes to the card call.
     */
    override suspend fun run(params: Params): Result<Favorite> = when (params.internalTransfer.isAccountTransfer()) {
        true -> repository.executeInternalAccountTransfer(params.internalTransfer)
        false -> repository.executeInternalCardTransfer(params.internalTransfer)
    }

    /**
     * Checks if [InternalTransfer] is an account transfer.
     */
    private fun InternalTransfer.isAccountTransfer(): Boolean =
        sourceAccount?.type == TransferableType.ACCOUNT &&
                destinationAccount?.type == TransferableType.ACCOUNT

    class Params(internal val internalTransfer: InternalTransfer)
}
