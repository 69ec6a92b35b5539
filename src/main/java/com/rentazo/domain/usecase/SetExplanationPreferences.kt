/*
 * Saves a new explanation-card preference unless EXPLANATION_CONFIRMED is stored, then reports
 * whether the request was EXPLANATION_CAN_SHOW.
 */
package com.rentazo.domain.usecase

import com.rentazo.data.DataSource
import com.rentazo.utils.PreferenceTags.EXPLANATION_CAN_SHOW
import com.rentazo.utils.PreferenceTags.EXPLANATION_CONFIRMED
import com.elroro.core.Result
import com.elroro.core.UseCase

class SetExplanationPreferences(private val repository: DataSource) : UseCase<Boolean, SetExplanationPreferences.Params>() {

    override suspend fun run(params: Params): Result<Boolean> {
        val mustShowExplanationCardResult = repository.mustShowExplanationCard()
        if (mustShowExplanationCardResult is Result.Response) {
            val mustShow = mustShowExplanationCardResult.data
            // A confirmed value is never overwritten; a failed read also skips the write.
            if (mustShow != EXPLANATION_CONFIRMED) {
                repository.setMustShowExplanationCard(params.explanationPreferences)
            }
        }
        // Reflects the requested value, not the stored one, and is a Response even when nothing
        // was written.
        return Result.Response(
            params.explanationPreferences == EXPLANATION_CAN_SHOW
        )
    }

    class Params(val explanationPreferences: String)

}
