/*
 * Fetches loan detail from one shared endpoint. Each fetch builds its request by transforming the
 * domain request and parses the reply into a DTO chosen by loan type. A successful DTO is
 * converted back into the domain LoanDetail, and errors pass through unchanged. Only the
 * plain-loan fetch also reports an analytics event with the outcome, on both success and failure.
 */
package com.obberen.data.remote

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import com.elroro.core.constants.CoreAnalytics
import com.obberen.data.DataSourceLoans
import com.obberen.data.remote.dto.CreditDetailDTO
import com.obberen.data.remote.dto.LoanDetailDTO
import com.obberen.data.remote.mapper.transform
import com.obberen.domain.common.models.LoanCreditDetailRequest
import com.obberen.domain.common.models.LoanDetail
import com.obberen.utils.LoansAnalytics

internal class RemoteDataSourceLoans : DataSourceLoans {
    companion object {
        const val ENDPOINT_LOAD_LOAN_DETAIL = "ConsultaPrestamosCreditos"
    }

    override suspend fun loadLoanCreditDetail(loanCreditDetailRequest: LoanCreditDetailRequest): Result<LoanDetail> {
        // The DTO class handed to ApiService decides how the reply is parsed; the endpoint is the
        // same one the plain-loan fetch uses.
        val service = ApiService(
            ApiRequest(
                loanCreditDetailRequest.transform()
            ),
            CreditDetailDTO::class.java
        )

        val response = service.runEndpoint(ENDPOINT_LOAD_LOAN_DETAIL)

        // The when covers Response and Error, so an error result returns as is, with no mapping
        // and no analytics event.
        return when (response) {
            is Result.Response -> Result.Response(response.data.transform())
            is Result.Error -> response
        }
    }

    override suspend fun loadLoanDetail(loanCreditDetailRequest: LoanCreditDetailRequest): Result<LoanDetail> {
        val service = ApiService(
            ApiRequest(
                loanCreditDetailRequest.transform()
            ),
            LoanDetailDTO::class.java
        )

        val response = service.runEndpoint(ENDPOINT_LOAD_LOAN_DETAIL)

        return when (response) {
            is Result.Response -> {
                // Success is recorded as an analytics event with a positive result flag before the
                // data is mapped.
                NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                    LoansAnalytics.CMD_QUERY_LOANS_CREDITS,
                    CoreAnalytics.getParamResultadoOperacionOk(true)
                )

                Result.Response(response.data.transform())
            }
            is Result.Error -> {
                // Failure records the same event with a negative flag, then returns the original
                // error unchanged.
                NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                    LoansAnalytics.CMD_QUERY_LOANS_CREDITS,
                    CoreAnalytics.getParamResultadoOperacionOk(false)
                )

                response
            }
        }
    }
}
