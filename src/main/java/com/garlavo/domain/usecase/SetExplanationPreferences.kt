/*
 * Use case that stores a new explanation-card preference unless the stored one is already
 * EXPLANATION_CONFIRMED, and reports whether the requested value means the card can show.
 */
package com.garlavo.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.garlavo.data.DataSource
import com.garlavo.utils.PreferenceTags.EXPLANATION_CAN_SHOW
import com.garlavo.utils.PreferenceTags.EXPLANATION_CONFIRMED

class SetExplanationPreferences(open val repository: DataSource): UseCase<Boolean, SetExplanationPreferences.Params>() {

    override suspend fun run(params: SetExplanationPreferences.Params): Result<Boolean> {
        val response = repository.mustShowExplanationCard()
        // A read that is not a Response skips the write, so a failed read leaves the stored
        // preference untouched.
        if (response is Result.Response<String>) {
            if (response.data != EXPLANATION_CONFIRMED) {
                repository.setMustShowExplanationCard(params.explanationPreferences)
            }
        }
        // The Boolean comes from the requested value, not from what was stored, so it holds even
        // when the write was skipped.
        return Result.Response(params.explanationPreferences == EXPLANATION_CAN_SHOW)
    }

    class Params(val explanationPreferences: String)
}
