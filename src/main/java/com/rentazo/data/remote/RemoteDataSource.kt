/*
 * Serves beneficiary data from the remote API: each operation builds an ApiRequest, runs a named
 * endpoint through ApiService inside a blocking coroutine, maps a DTO response to domain types and
 * passes an Error through unchanged. The list, add and delete calls differ only in their request
 * body: a bare placeholder object, the flattened request DTO, and the full BeneficiaryValueDTO.
 */
package com.rentazo.data.remote

import com.rentazo.data.DataSource
import com.rentazo.data.mapper.toRequestTransform
import com.rentazo.data.mapper.transform
import com.rentazo.data.remote.dto.BeneficiaryListDTO
import com.rentazo.data.remote.dto.BeneficiaryValueDTO
import com.rentazo.domain.model.Beneficiary
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.EmptyResponseDTO
import com.elroro.core.Result
import com.elroro.core.UseCase
import com.elroro.coreutils.CoreUtils
import kotlinx.coroutines.runBlocking

class RemoteDataSource : DataSource {
    override fun addBeneficiary(beneficiary: Beneficiary): Result<Beneficiary> {
        // runBlocking holds the calling thread until the endpoint call inside finishes, so each
        // method returns a completed Result.
        return runBlocking {
            val beneficiaryRequestDTO = beneficiary.toRequestTransform()

            // Computed for the add endpoint's name; when a result comes back, its userActivity and
            // uuid are copied onto the request DTO, which must happen before the DTO is wrapped in
            // the ApiRequest.
            val talratiaParameters = CoreUtils.talratia().calculateSessionOperationRisk(ENDPOINT_ADD_BENEFICARY)
            talratiaParameters?.let {
                beneficiaryRequestDTO.talratiaPinpointEventSend = it.userActivity
                beneficiaryRequestDTO.talratiaPinpointEventId = it.uuid
            }

            val apiRequest = ApiRequest(beneficiaryRequestDTO)
            val service = ApiService(apiRequest, BeneficiaryValueDTO::class.java)
            when (val result = service.runEndpoint(ENDPOINT_ADD_BENEFICARY)) {
                is Result.Response -> Result.Response(result.data.transform())
                is Result.Error -> result
            }
        }
    }

    override fun deleteBeneficiary(beneficiary: Beneficiary): Result<UseCase.None> {
        return runBlocking {
            val service = ApiService(ApiRequest(beneficiary.transform()), EmptyResponseDTO::class.java)
            when (val result = service.runEndpoint(ENDPOINT_DELETE_BENEFICIARY)) {
                is Result.Response -> Result.Response(UseCase.None())
                is Result.Error -> result
            }
        }
    }

    override fun getBeneficiariesList(): Result<List<Beneficiary>> {
        return runBlocking {
            // The list request carries a bare Any instance as its body; the beneficiaries come
            // back inside a BeneficiaryListDTO.
            val service = ApiService(ApiRequest(Any()), BeneficiaryListDTO::class.java)
            when (val result = service.runEndpoint(ENDPOINT_GET_BENEFICIARIES_LIST)) {
                is Result.Response -> Result.Response(result.data.beneficiariesList.map { it.transform() })
                is Result.Error -> result
            }
        }
    }

    override fun mustShowExplanationCard(): Result<String> {
        return Result.Error()
    }

    override fun clearCache() {
    }

    override fun saveBeneficiariesList(beneficiaries: List<Beneficiary>) {
    }

    override fun setMustShowExplanationCard(explanationPreferences: String) {
    }

    companion object {
        const val ENDPOINT_GET_BENEFICIARIES_LIST = "BeneficiariosDeConfianzaConsulta"
        const val ENDPOINT_ADD_BENEFICARY = "BeneficiariosDeConfianzaAlta"
        const val ENDPOINT_DELETE_BENEFICIARY = "BeneficiariosDeConfianzaBaja"
    }
}
