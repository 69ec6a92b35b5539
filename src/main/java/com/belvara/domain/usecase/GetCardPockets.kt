/*
 * Fetches a card's pockets synchronously by card number, returning the data source's list directly
 * with no Result wrapper or error branch.
 */
package com.belvara.domain.usecase

import com.elroro.core.SyncUseCase
import com.elroro.vo.BolsilloVO
import com.belvara.data.DataSource

class GetCardPockets(private val repository: DataSource) : SyncUseCase<List<BolsilloVO>, GetCardPockets.Params>() {

    override operator fun invoke(params: Params): List<BolsilloVO> = repository.getCardPockets(params.cardNumber)

    class Params(internal val cardNumber: String)
}
