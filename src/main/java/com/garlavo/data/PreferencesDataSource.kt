/*
 * Backs the explanation-card state with PreferenceProvider under the
 * PREFERENCE_EXPLANATION_VISIBILITY key. The read returns the stored tag wrapped in
 * Result.Response. The write accepts a requested tag only when the stored one allows that step.
 * EXPLANATION_NO_CONFIG is the value every read and write starts from.
 */
package com.garlavo.data

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.elroro.core.providers.PreferenceProvider
import com.garlavo.domain.model.FrequentOperation
import com.garlavo.utils.PreferenceTags.EXPLANATION_CAN_SHOW
import com.garlavo.utils.PreferenceTags.EXPLANATION_CONFIRMED
import com.garlavo.utils.PreferenceTags.EXPLANATION_FIRST_TIME
import com.garlavo.utils.PreferenceTags.EXPLANATION_NO_CONFIG
import com.garlavo.utils.PreferenceTags.PREFERENCE_EXPLANATION_VISIBILITY

class PreferencesDataSource(
    private val preferences: PreferenceProvider,
) : DataSource {

    override fun addFrequentOperation(frequentOperation: FrequentOperation): Result<FrequentOperation> {
        return Result.Error()
    }

    override fun clearCache() {

    }

    override fun deleteFrequentOperation(frequentOperation: FrequentOperation): Result<UseCase.None> {
        return Result.Error()
    }

    override fun getFrecuentOperationsList(): Result<List<FrequentOperation>> {

        return Result.Error()

    }

    override fun mustShowExplanationCard(): Result<String> {
        val lastPref = preferences.getForm(
            PREFERENCE_EXPLANATION_VISIBILITY,
            EXPLANATION_NO_CONFIG
        )
        return Result.Response(lastPref)
    }

    /**
     * The state only moves forward. FIRST_TIME is written only over NO_CONFIG, CAN_SHOW only over
     * FIRST_TIME, and CONFIRMED is always written. For example, with NO_CONFIG stored, a CAN_SHOW
     * request writes nothing. A FIRST_TIME request followed by CAN_SHOW stores both in turn. Any
     * other string matches no branch and is ignored.
     */
    override fun setMustShowExplanationCard(explanationPreferences: String) {
        val lastPref = preferences.getForm(
            PREFERENCE_EXPLANATION_VISIBILITY,
            EXPLANATION_NO_CONFIG
        )
        when (explanationPreferences) {
            EXPLANATION_CAN_SHOW -> {
                if (lastPref == EXPLANATION_FIRST_TIME) {
                    preferences.storeForm(PREFERENCE_EXPLANATION_VISIBILITY, explanationPreferences)
                }
            }
            EXPLANATION_CONFIRMED -> {
                preferences.storeForm(PREFERENCE_EXPLANATION_VISIBILITY, explanationPreferences)
            }
            EXPLANATION_FIRST_TIME -> {
                if (lastPref == EXPLANATION_NO_CONFIG) {
                    preferences.storeForm(PREFERENCE_EXPLANATION_VISIBILITY, explanationPreferences)
                }
            }
        }
    }

    override fun saveFrequentOperationsList(frequentOperations: List<FrequentOperation>) {
    }

}
