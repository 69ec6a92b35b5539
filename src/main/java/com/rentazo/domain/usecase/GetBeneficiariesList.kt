/*
 * Fetches the beneficiary list by returning the repository's Result unchanged; its empty Params
 * class carries no data.
 */
package com.rentazo.domain.usecase

import com.rentazo.data.DataSource
import com.rentazo.domain.model.Beneficiary
import com.elroro.core.UseCase

class GetBeneficiariesList(private val repository: DataSource) : UseCase<List<Beneficiary>, GetBeneficiariesList.Params>() {

    override suspend fun run(params: Params) = repository.getBeneficiariesList()

    class Params

}
