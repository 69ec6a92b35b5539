/*
 * Declares the cache side of loan-detail lookup: a nullable load, where null sends the repository
 * on to the remote source, and a save keyed by loan number.
 */
package com.obberen.data

import com.elroro.core.Result
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanDetail

@Suppress("TooManyFunctions")
internal interface CacheDataSource {
    suspend fun loadLoanDetail(loanCreditDetailRequest: LoanCreditDetailRequest): Result<LoanDetail>?
    suspend fun saveLoanDetail(loanDetail: LoanDetail, loanNumber: String?)
}
