package com.garlavo.data

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.elroro.core.providers.PreferenceProvider
import com.garlavo.domain.model.FrequentOperation

/**
 * Only the explanation-card state lives here. List and item calls answer Result.Error, and save
 * and clear do nothing.
 */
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

    /**
     * Returns EXPLANATION_NO_CONFIG when nothing has been stored yet.
     */
    override fun mustShowExplanationCard(): Result<String> {
        val lastPref = preferences.getForm(
            "explanation_preferences_frequent_operation_fragment",
            "FrequentOperations.ExplanationPreferences.EXPLANATION_NO_CONFIG"
        )
        return Result.Response(lastPref)
    }

    override fun setMustShowExplanationCard(explanationPreferences: String) {
        val lastPref = preferences.getForm(
            "explanation_preferences_frequent_operation_fragment",
            "FrequentOperations.ExplanationPreferences.EXPLANATION_NO_CONFIG"
        )
        // States only move forward: NO_CONFIG to FIRST_TIME to CAN_SHOW. CONFIRMED is stored from
        // any state, and other values are ignored. For example, CAN_SHOW sent while still at
        // NO_CONFIG is dropped.
        when (explanationPreferences) {
            "FrequentOperations.ExplanationPreferences.EXPLANATION_CAN_SHOW" -> {
                if (lastPref == "FrequentOperations.ExplanationPreferences.EXPLANATION_FIRST_TIME") {
                    preferences.storeForm("explanation_preferences_frequent_operation_fragment", explanationPreferences)
                }
            }
            "FrequentOperations.ExplanationPreferences.EXPLANATION_CONFIRMED" -> {
                preferences.storeForm("explanation_preferences_frequent_operation_fragment", explanationPreferences)
            }
            "FrequentOperations.ExplanationPreferences.EXPLANATION_FIRST_TIME" -> {
                if (lastPref == "FrequentOperations.ExplanationPreferences.EXPLANATION_NO_CONFIG") {
                    preferences.storeForm("explanation_preferences_frequent_operation_fragment", explanationPreferences)
                }
            }
        }
    }

    override fun saveFrequentOperationsList(frequentOperations: List<FrequentOperation>) {
    }

}
