/*
 * Routes each DataSource call to one of two sources. List, pocket and commission-email reads go to
 * the cache source, while commission checks and transfer executions go to the remote source.
 * Executing a transfer also clears the cache afterwards, so cached data is dropped once a transfer
 * has been sent.
 */
package com.belvara.data

import com.elroro.core.Result
import com.elroro.vo.BolsilloVO
import com.belvara.domain.model.Commission
import com.belvara.domain.model.Favorite
import com.belvara.domain.model.InternalTransfer
import com.belvara.domain.model.Transferable

internal class Repository(
    private val remoteDataSource: DataSource,
    private val cacheDataSource: DataSource
) : DataSource {

    override fun getSourceTransferableList(): Result<List<Transferable>> =
        cacheDataSource.getSourceTransferableList()

    override fun getDestinationTransferableList(): Result<List<Transferable>> =
        cacheDataSource.getDestinationTransferableList()

    override fun getCardPockets(cardNumber: String): List<BolsilloVO> =
        cacheDataSource.getCardPockets(cardNumber)

    override fun checkInternalTransferAccountCommission(internalTransfer: InternalTransfer): Result<Commission> =
        remoteDataSource.checkInternalTransferAccountCommission(internalTransfer)

    override fun checkInternalTransferCardCommission(internalTransfer: InternalTransfer): Result<Commission> =
        remoteDataSource.checkInternalTransferCardCommission(internalTransfer)

    /**
     * also runs clearCache after the remote call returns, whether its Result is a response or an
     * error, and passes the remote Result through unchanged.
     */
    override fun executeInternalAccountTransfer(internalTransfer: InternalTransfer): Result<Favorite> =
        remoteDataSource.executeInternalAccountTransfer(internalTransfer).also { clearCache() }

    override fun executeInternalCardTransfer(internalTransfer: InternalTransfer): Result<Favorite> =
        remoteDataSource.executeInternalCardTransfer(internalTransfer).also { clearCache() }

    override fun getEmailJustifyCommission(): Result<String> =
        cacheDataSource.getEmailJustifyCommission()

    override fun clearCache() = cacheDataSource.clearCache()

}
