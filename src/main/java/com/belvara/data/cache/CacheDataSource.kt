/*
 * Serves the reads that Repository routes to the cache. Transferable lists and card pockets come
 * from the provider returned by TraspasosIntegrator, and the commission email comes from the
 * configuration provider. Commission checks and transfer executions are not served here and always
 * return Result.Error. The CacheProvider is used only to clear the cache.
 */
package com.belvara.data.cache

import com.elroro.core.Result
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.vo.BolsilloVO
import com.belvara.data.DataSource
import com.belvara.data.remote.mapper.DataMapper
import com.belvara.domain.model.Commission
import com.belvara.domain.model.Favorite
import com.belvara.domain.model.InternalTransfer
import com.belvara.domain.model.Transferable
import com.belvara.integration.TraspasosIntegrator

internal class CacheDataSource(private val cache: CacheProvider,
                               private val cacheConfig: ConfigurationProvider) : DataSource {

    override fun getSourceTransferableList(): Result<List<Transferable>> {
        // Each origin entry is mapped to a Transferable. An empty list is reported as
        // Result.Error, so callers never receive an empty Response.
        val list = TraspasosIntegrator.getTraspasosProvider().originTransferibles
            .map { DataMapper.transform(it) }
        return if (list.isNotEmpty()) Result.Response(list) else Result.Error()
    }

    override fun getDestinationTransferableList(): Result<List<Transferable>> {
        // Mirrors the source list, but reads the destination entries instead.
        val list = TraspasosIntegrator.getTraspasosProvider().destinationTransferibles
            .map { DataMapper.transform(it) }
        return if (list.isNotEmpty()) Result.Response(list) else Result.Error()
    }

    override fun getCardPockets(cardNumber: String): List<BolsilloVO> =
        TraspasosIntegrator.getTraspasosProvider().getCardPockets(cardNumber)

    override fun checkInternalTransferAccountCommission(internalTransfer: InternalTransfer): Result<Commission> =
        Result.Error()

    override fun checkInternalTransferCardCommission(internalTransfer: InternalTransfer): Result<Commission> =
        Result.Error()

    override fun executeInternalAccountTransfer(internalTransfer: InternalTransfer): Result<Favorite> = Result.Error()

    override fun executeInternalCardTransfer(internalTransfer: InternalTransfer): Result<Favorite> = Result.Error()

    override fun getEmailJustifyCommission(): Result<String> {
        // A null or empty costeCorreo gives Result.Error, and any other value is returned as is.
        val response = cacheConfig.costeCorreo
        return if (response.isNullOrEmpty()) Result.Error() else Result.Response(response)
    }

    override fun clearCache() = cache.clearCache()
}
