/*
 * Turns the stored explanation-card preference into a Boolean telling whether the card should be
 * shown.
 */
package com.rentazo.domain.usecase

import com.rentazo.data.DataSource
import com.rentazo.utils.PreferenceTags.EXPLANATION_CAN_SHOW
import com.rentazo.utils.PreferenceTags.EXPLANATION_NO_CONFIG
import com.elroro.core.Result
import com.elroro.core.UseCase

class GetExplanationPreferences(private val repository: DataSource) : UseCase<Boolean, GetExplanationPreferences.Params>() {

    override suspend fun run(params: Params): Result<Boolean> {
        val mustShowExplanationCardResult = repository.mustShowExplanationCard()
        return if (mustShowExplanationCardResult is Result.Response) {
            val value = mustShowExplanationCardResult.data
            // True only when the stored value equals EXPLANATION_CAN_SHOW or
            // EXPLANATION_NO_CONFIG; any other value gives false.
            Result.Response(
                value == EXPLANATION_CAN_SHOW ||
                        value == EXPLANATION_NO_CONFIG
            )
        } else {
            // A repository error becomes a fresh Error, dropping its original details.
            Result.Error()
        }
    }

    class Params

}
