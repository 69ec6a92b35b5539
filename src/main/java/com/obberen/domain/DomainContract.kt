/*
 * Declares the loans repository contract: one suspending call turns a loan number and type into a
 * wrapped loan detail.
 */
package com.obberen.domain

import com.elroro.core.Result
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanDetail

class DomainContract {

    interface RepositoryLoans {
        suspend fun loadLoanDetail(loanCreditDetailRequest: LoanCreditDetailRequest): Result<LoanDetail>
    }
}
