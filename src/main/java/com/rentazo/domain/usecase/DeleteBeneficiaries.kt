/*
 * Deletes each given beneficiary through the repository one at a time and folds the outcomes into
 * a single Boolean Result.
 */
package com.rentazo.domain.usecase

import com.rentazo.data.DataSource
import com.rentazo.domain.model.Beneficiary
import com.elroro.core.Result
import com.elroro.core.UseCase

class DeleteBeneficiaries(private val repository: DataSource) :
    UseCase<Boolean, DeleteBeneficiaries.Params>() {

    override suspend fun run(params: Params): Result<Boolean> {
        // Keeps the last error; the cache is cleared only when a deletion failed
        var result: Result<Boolean>? = null
        // The loop goes on after a failure, so every beneficiary gets a delete attempt; an empty
        // list yields success.
        params.beneficiaries.forEach {
            val deleteResult = repository.deleteBeneficiary(it)
            if (deleteResult is Result.Error) result = deleteResult
        }
        return if (result == null) Result.Response(true)
        else {
            repository.clearCache()
            // The else branch runs only when result was set, so this assertion holds.
            result!!
        }
    }

    class Params(internal val beneficiaries: List<Beneficiary>)

}
