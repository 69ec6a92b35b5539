/*
 * Takes no input and returns the data source's result for the commission justification email
 * unchanged.
 */
package com.belvara.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.belvara.data.DataSource

class GetEmailJustifyCommission(private val repository: DataSource) : UseCase<String, Unit>() {

    override suspend fun run(params: Unit): Result<String> = repository.getEmailJustifyCommission()
}
