/*
 * Asks the data source for the commission of an internal transfer, using the account endpoint only
 * when both ends are accounts and the card endpoint otherwise.
 */
package com.belvara.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.belvara.TransferableType
import com.belvara.data.DataSource
import com.belvara.domain.model.Commission
import com.belvara.domain.model.InternalTransfer

class CheckInternalTransferCommission(private val repository: DataSource) : UseCase<Commission, CheckInternalTransferCommission.Params>() {

    /**
     * A transfer from ACCOUNT to CARD, or one with a null source or destination, takes the false
     * branch and is priced as a card transfer.
     */
    override suspend fun run(params: Params): Result<Commission> = when (params.internalTransfer.isAccountTransfer()) {
        true -> repository.checkInternalTransferAccountCommission(params.internalTransfer)
        false -> repository.checkInternalTransferCardCommission(params.internalTransfer)
    }

    /**
     * Checks if [InternalTransfer] is an account transfer.
     */
    private fun InternalTransfer.isAccountTransfer(): Boolean =
        sourceAccount?.type == TransferableType.ACCOUNT &&
                destinationAccount?.type == TransferableType.ACCOUNT

    class Params(internal val internalTransfer: InternalTransfer)
}
