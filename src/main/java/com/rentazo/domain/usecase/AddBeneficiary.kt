/*
 * Passes the beneficiary from Params straight to the repository's addBeneficiary and returns its
 * Result unchanged, whether success or error.
 */
package com.rentazo.domain.usecase

import com.rentazo.data.DataSource
import com.rentazo.domain.model.Beneficiary
import com.elroro.core.Result
import com.elroro.core.UseCase

class AddBeneficiary(private val repository: DataSource) : UseCase<Beneficiary, AddBeneficiary.Params>() {

    override suspend fun run(params: Params): Result<Beneficiary> {
        return repository.addBeneficiary(params.beneficiary)
    }

    class Params(internal val beneficiary: Beneficiary)

}
