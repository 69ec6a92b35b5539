/*
 * Declares the remote fetches for loan detail, one per loan type; both return a non-null Result,
 * unlike the cache load, so the caller always gets a response or an error.
 */
package com.obberen.data

import com.elroro.core.Result
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanDetail

@Suppress("TooManyFunctions")
internal interface DataSourceLoans {
    suspend fun loadLoanCreditDetail(loanCreditDetailRequest: LoanCreditDetailRequest): Result<LoanDetail>

    suspend fun loadLoanDetail(loanCreditDetailRequest: LoanCreditDetailRequest): Result<LoanDetail>
}
