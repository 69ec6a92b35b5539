/*
 * Runs frequent-operation calls against remote endpoints. Each call blocks the calling thread with
 * runBlocking until ApiService.runEndpoint, given a request and a response DTO class, returns. A
 * Response is mapped to domain objects and an Error is passed back unchanged. Adding first
 * attaches two fields taken from CoreUtils.talratia(). The cache-related methods do nothing here.
 */
package com.garlavo.data.remote

import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.EmptyResponseDTO
import com.elroro.core.Result
import com.elroro.core.UseCase.None
import com.elroro.coreutils.CoreUtils
import com.garlavo.data.DataSource
import com.garlavo.data.mapper.toRequestTransform
import com.garlavo.data.mapper.transform
import com.garlavo.data.remote.dto.FrequentOperationListDTO
import com.garlavo.data.remote.dto.FrequentOperationValueDTO
import com.garlavo.domain.model.FrequentOperation
import kotlinx.coroutines.runBlocking

internal class RemoteDataSource : DataSource {

    companion object {
        const val ENDPOINT_ADD_FREQUENT_OPERATION = "OperacionesFrecuentesAlta"
        const val ENDPOINT_DELETE_FREQUENT_OPERATION = "OperacionesFrecuentesBaja"
        const val ENDPOINT_GET_FREQUENT_OPERATIONS_LIST = "OperacionesFrecuentesConsulta"
    }

    /**
     * Because of runBlocking, the caller gets a plain synchronous Result.
     */
    override fun addFrequentOperation(frequentOperation: FrequentOperation): Result<FrequentOperation> = runBlocking {
        val talratiaParameters = frequentOperation.toRequestTransform()
        // When calculateSessionOperationRisk returns null, the request goes out without the two
        // talratia fields set.
        CoreUtils.talratia().calculateSessionOperationRisk(ENDPOINT_ADD_FREQUENT_OPERATION)?.let {
            talratiaParameters.talratiaPinpointEventSend = it.userActivity
            talratiaParameters.talratiaPinpointEventId = it.uuid
        }

        ApiService(
            ApiRequest(talratiaParameters),
            FrequentOperationValueDTO::class.java
        ).runEndpoint(ENDPOINT_ADD_FREQUENT_OPERATION).let {
            // On success, the server's returned operation is mapped into the result, not the
            // object that was passed in.
            when (it) {
                is Result.Response -> Result.Response(it.data.transform())
                is Result.Error -> it
            }
        }
    }

    override fun clearCache() { }

    override fun deleteFrequentOperation(frequentOperation: FrequentOperation): Result<None> = runBlocking {
        // Unlike add, delete sends the full FrequentOperationValueDTO, with nested account and
        // amount objects, not the flattened request DTO.
        ApiService(ApiRequest(frequentOperation.transform()),
            EmptyResponseDTO::class.java)
            .runEndpoint(ENDPOINT_DELETE_FREQUENT_OPERATION).let {
                when(it){
                    is Result.Response -> Result.Response(None())
                    is Result.Error -> it
                }
            }
    }

    override fun getFrecuentOperationsList(): Result<List<FrequentOperation>> = runBlocking {
        // The payload is a bare Any(), so the request carries no operation fields.
        ApiService(ApiRequest(Any()), FrequentOperationListDTO::class.java).runEndpoint(
            ENDPOINT_GET_FREQUENT_OPERATIONS_LIST
        ).let {
            when(it){
                is Result.Response-> Result.Response(it.data.frequentOperationsList.map { dto -> dto.transform() })
                is Result.Error -> it
            }
        }
    }

    override fun mustShowExplanationCard(): Result<String> {
        // Always returns Error, because this source keeps no explanation-card setting.
        return Result.Error()
    }

    /**
     * Does nothing, because this class holds no state and has no list to save.
     */
    override fun saveFrequentOperationsList(frequentOperations: List<FrequentOperation>) { }

    override fun setMustShowExplanationCard(explanationPreferences: String) { }

}
