/*
 * Serves loan detail cache-first. A cached hit returns at once. Otherwise the request's type picks
 * one of two remote fetches. Only a successful remote result is written back to the cache under
 * the request's loan number, so a later call for the same number is answered locally.
 */
package com.obberen.data

import com.elroro.core.Result
import com.obberen.data.local.CacheDataSourceLoans
import com.obberen.domain.DomainContract
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanDetail
import com.obberen.domain.common.models.LoanType

@Suppress("TooGenericExceptionCaught")
internal class RepositoryLoansImpl(
    private val remoteDataSourceLoans: DataSourceLoans,
    private val cacheDataSourceLoans: CacheDataSourceLoans
) : DomainContract.RepositoryLoans {
    override suspend fun loadLoanDetail(loanCreditDetailRequest: LoanCreditDetailRequest): Result<LoanDetail> {
        val cacheResponse = cacheDataSourceLoans.loadLoanDetail(loanCreditDetailRequest)

        // Any non-null cache result returns as is, so a stored entry is reused and no remote call
        // is made.
        if (cacheResponse != null) {
            return cacheResponse
        }

        val remoteResponse = when (loanCreditDetailRequest.type) {
            LoanType.TypeCredit -> remoteDataSourceLoans.loadLoanCreditDetail(loanCreditDetailRequest)
            LoanType.TypeLoan -> remoteDataSourceLoans.loadLoanDetail(loanCreditDetailRequest)
            // A request with no type gets an error result without any remote call, and that result
            // is not cached.
            null -> Result.Error()
        }

        // Errors are never saved, so a failed fetch is tried remotely again on the next call
        // rather than served from cache.
        if (remoteResponse is Result.Response) {
            cacheDataSourceLoans.saveLoanDetail(remoteResponse.data, loanCreditDetailRequest.loanNumber)
        }

        return remoteResponse
    }
}
