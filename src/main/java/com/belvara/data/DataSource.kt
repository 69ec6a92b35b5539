/*
 * Contract shared by the remote source, the cache source and the Repository that delegates to
 * both, so each can stand in for another. Most reads return Result to signal a response or an
 * error, while getCardPockets returns a bare list and clearCache returns nothing.
 */
package com.belvara.data

import com.elroro.core.Result
import com.elroro.vo.BolsilloVO
import com.belvara.domain.model.Commission
import com.belvara.domain.model.Favorite
import com.belvara.domain.model.InternalTransfer
import com.belvara.domain.model.Transferable

interface DataSource {
    fun getSourceTransferableList(): Result<List<Transferable>>
    fun getDestinationTransferableList(): Result<List<Transferable>>
    fun getCardPockets(cardNumber: String): List<BolsilloVO>
    fun checkInternalTransferAccountCommission(internalTransfer: InternalTransfer): Result<Commission>
    fun checkInternalTransferCardCommission(internalTransfer: InternalTransfer): Result<Commission>
    fun executeInternalAccountTransfer(internalTransfer: InternalTransfer): Result<Favorite>
    fun executeInternalCardTransfer(internalTransfer: InternalTransfer): Result<Favorite>
    fun getEmailJustifyCommission(): Result<String>
    fun clearCache()
}
