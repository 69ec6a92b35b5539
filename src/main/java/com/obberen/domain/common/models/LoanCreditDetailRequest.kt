/*
 * Input to RepositoryLoans.loadLoanDetail: a loan number plus its loan type, both nullable.
 */
package com.obberen.domain.common.models

data class LoanCreditDetailRequest(
    val loanNumber: String?,
    val type: LoanType?
)
