/*
 * Stores and reads loan detail through the cache provider under a key made of a fixed prefix plus
 * the loan number.
 */
package com.obberen.data.local

import com.elroro.core.Result
import com.elroro.core.providers.CacheProvider
import com.obberen.data.CacheDataSource
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanDetail

internal class CacheDataSourceLoans(private val cacheProvider: CacheProvider) : CacheDataSource {

    companion object {
        const val KEY_LOANS_DETAIL = "KEY_LOAN_DETAL_"
    }

    /**
     * The return type narrows to Result.Response. A null from the provider yields null, which the
     * repository treats as a cache miss.
     */
    override suspend fun loadLoanDetail(loanCreditDetailRequest: LoanCreditDetailRequest): Result.Response<LoanDetail>? {
        return cacheProvider.get(
            KEY_LOANS_DETAIL + loanCreditDetailRequest.loanNumber,
            LoanDetail::class.java
        )?.let { Result.Response(it) }
    }

    /**
     * A null loan number is concatenated as the text "null", so every entry saved without a number
     * shares one key, the same key load builds for a null number.
     */
    override suspend fun saveLoanDetail(loanDetail: LoanDetail, loanNumber: String?) {
        cacheProvider.save(
            KEY_LOANS_DETAIL + loanNumber,
            loanDetail
        )
    }
}
