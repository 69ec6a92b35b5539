/*
 * Sends internal transfer commission checks and transfer executions to named backend commands,
 * blocking the caller until each reply arrives. Each call maps the InternalTransfer to a request
 * body through DataMapper and wraps it in an ApiRequest. It then runs the request through an
 * ApiService typed to the expected reply DTO, maps a Response back to a domain model and passes an
 * Error through unchanged. The list, pocket and email queries are not served here, and the class
 * holds no state, so its calls need no particular order.
 */
package com.belvara.data.remote

import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import com.elroro.vo.BolsilloVO
import com.belvara.data.DataSource
import com.belvara.data.remote.dto.CommissionInfoDTO
import com.belvara.data.remote.dto.InternalTransferDTO
import com.belvara.data.remote.mapper.DataMapper
import com.belvara.domain.model.Commission
import com.belvara.domain.model.Favorite
import com.belvara.domain.model.InternalTransfer
import com.belvara.domain.model.Transferable
import kotlinx.coroutines.runBlocking

internal class RemoteDataSource : DataSource {

    /**
     * Both transferable lists return an Error built with default arguments, so a caller gets no
     * data from this source.
     */
    override fun getSourceTransferableList(): Result<List<Transferable>> = Result.Error()

    override fun getDestinationTransferableList(): Result<List<Transferable>> = Result.Error()

    /**
     * Returns an empty list whatever cardNumber is, so a card with no pockets and an unserved
     * request look the same.
     */
    override fun getCardPockets(cardNumber: String): List<BolsilloVO> = listOf()

    override fun getEmailJustifyCommission(): Result<String> = Result.Error()

    override fun checkInternalTransferAccountCommission(internalTransfer: InternalTransfer): Result<Commission> =
        runBlocking {
            val apiRequest = ApiRequest(
                DataMapper.transform(internalTransfer)
            )

            // The class token tells ApiService which DTO to parse the reply into, so it must match
            // what this command returns.
            val apiService: ApiService<CommissionInfoDTO> =
                ApiService(
                    apiRequest,
                    CommissionInfoDTO::class.java
                )

            val result = apiService.runEndpoint(
                ENDPOINT_CHECK_ACCOUNT_INTERNAL_TRANSFER_COMMISSION
            )
            // As the block's last expression, this when is the method's result; it covers only
            // Response and Error, so Result has just these two cases, and only a Response's data
            // is converted to a Commission.
            when (result) {
                is Result.Response ->
                    Result.Response(
                        DataMapper.transform(
                            result.data
                        )
                    )
                is Result.Error -> result
            }
        }

    /**
     * Same flow as the account check, differing only in the command name sent.
     */
    override fun checkInternalTransferCardCommission(internalTransfer: InternalTransfer): Result<Commission> =
        runBlocking {
            val apiRequest = ApiRequest(
                DataMapper.transform(internalTransfer)
            )

            val apiService: ApiService<CommissionInfoDTO> = ApiService(
                apiRequest,
                CommissionInfoDTO::class.java
            )

            val result = apiService.runEndpoint(
                ENDPOINT_CHECK_CARD_INTERNAL_TRANSFER_COMMISSION
            )
            when (result) {
                is Result.Response ->
                    Result.Response(
                        DataMapper.transform(
                            result.data
                        )
                    )
                is Result.Error -> result
            }
        }

    override fun executeInternalAccountTransfer(internalTransfer: InternalTransfer): Result<Favorite> =
        runBlocking {
            val apiRequest = ApiRequest(
                DataMapper.transform(internalTransfer)
            )

            val apiService: ApiService<InternalTransferDTO> =
                ApiService(
                    apiRequest,
                    InternalTransferDTO::class.java
                )

            val result = apiService.runEndpoint(
                ENDPOINT_EXECUTE_ACCOUNT_INTERNAL_TRANSFER
            )
            // On success the reply becomes a Favorite, given the source account's
            // notificationHashId (null when sourceAccount is null) and the command name as
            // commandName.
            when (result) {
                is Result.Response ->
                    Result.Response(
                        DataMapper.transform(
                            result.data,
                            internalTransfer.sourceAccount?.notificationHashId,
                            commandName = ENDPOINT_EXECUTE_ACCOUNT_INTERNAL_TRANSFER
                        )
                    )
                is Result.Error -> result
            }
        }

    /**
     * Mirrors the account execution; it still reads notificationHashId from sourceAccount, not
     * from a card field.
     */
    override fun executeInternalCardTransfer(internalTransfer: InternalTransfer): Result<Favorite> =
        runBlocking {
            val apiRequest = ApiRequest(
                DataMapper.transform(internalTransfer)
            )

            val apiService: ApiService<InternalTransferDTO> =
                ApiService(
                    apiRequest,
                    InternalTransferDTO::class.java
                )

            val result = apiService.runEndpoint(
                ENDPOINT_EXECUTE_CARD_INTERNAL_TRANSFER
            )
            when (result) {
                is Result.Response ->
                    Result.Response(
                        DataMapper.transform(
                            result.data,
                            internalTransfer.sourceAccount?.notificationHashId,
                            commandName = ENDPOINT_EXECUTE_CARD_INTERNAL_TRANSFER
                        )
                    )
                is Result.Error -> result
            }
        }

    /**
     * No cache is kept here, so there is nothing to reset.
     */
    override fun clearCache() {
        // Do nothing
    }

    /**
     * Names ending in C are used by the account methods and names ending in T by the card methods.
     */
    companion object {
        const val ENDPOINT_CHECK_ACCOUNT_INTERNAL_TRANSFER_COMMISSION =
            "ConsultaComisionTraspasosC"
        const val ENDPOINT_CHECK_CARD_INTERNAL_TRANSFER_COMMISSION =
            "ConsultaComisionTraspasosT"
        const val ENDPOINT_EXECUTE_ACCOUNT_INTERNAL_TRANSFER =
            "TraspasosC"
        const val ENDPOINT_EXECUTE_CARD_INTERNAL_TRANSFER =
            "TraspasosT"
    }
}
