/*
 * Use case that reads the stored explanation-card preference string and turns it into a Boolean
 * saying whether the card may be shown.
 */
package com.garlavo.domain.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.garlavo.data.DataSource
import com.garlavo.utils.PreferenceTags.EXPLANATION_CAN_SHOW
import com.garlavo.utils.PreferenceTags.EXPLANATION_NO_CONFIG

class GetExplanationPreferences(open val repository: DataSource): UseCase<Boolean, GetExplanationPreferences.Params>(){
    class Params(internal val hasList: Boolean)

    override suspend fun run(params: GetExplanationPreferences.Params): Result<Boolean> {
        val preference = repository.mustShowExplanationCard()
        /**
         * True only for EXPLANATION_CAN_SHOW or EXPLANATION_NO_CONFIG, so any other stored string
         * gives false; a result that is not a Response is replaced by a new Result.Error().
         */
        return if (preference is Result.Response<String>) {
            Result.Response(preference.data == EXPLANATION_CAN_SHOW
                    || preference.data == EXPLANATION_NO_CONFIG)
        } else {
            Result.Error()
        }
    }
}
