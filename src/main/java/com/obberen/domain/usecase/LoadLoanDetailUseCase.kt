/*
 * Builds a loan detail request from raw string parameters and passes it to the loans repository,
 * returning the repository's result unchanged.
 */
package com.obberen.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.obberen.domain.DomainContract
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanDetail
import com.obberen.domain.common.models.LoanType

class LoadLoanDetailUseCase(private val repositoryLoans: DomainContract.RepositoryLoans) :
    UseCase<LoanDetail, LoadLoanDetailUseCase.Params>() {

    override suspend fun run(params: Params): Result<LoanDetail> = repositoryLoans.loadLoanDetail(
            LoanCreditDetailRequest(
                loanNumber = params.loanNumber,
                type = when (params.type) {
                    LoanType.TypeCredit.value -> LoanType.TypeCredit
                    LoanType.TypeLoan.value -> LoanType.TypeLoan
                    else -> null
                }
            )
        )


    class Params(val loanNumber: String?, val type: String?)
}
