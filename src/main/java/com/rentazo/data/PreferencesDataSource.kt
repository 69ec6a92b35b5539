package com.rentazo.data

import com.rentazo.domain.model.Beneficiary
import com.elroro.core.Result
import com.elroro.core.UseCase
import com.elroro.core.providers.PreferenceProvider

/**
 * Keeps only the explanation-card state; list operations always fail or do nothing.
 */
internal class PreferencesDataSource(val preferences: PreferenceProvider) : DataSource {

    override fun addBeneficiary(beneficiary: Beneficiary): Result<Beneficiary> {
        return Result.Error()
    }

    override fun deleteBeneficiary(beneficiary: Beneficiary): Result<UseCase.None> {
        return Result.Error()
    }

    /**
     * Always an Error, so a caller falling back on failure never gets list data from here.
     */
    override fun getBeneficiariesList(): Result<List<Beneficiary>> {
        return Result.Error()
    }

    /**
     * Moves the stored state forward one step only: NO_CONFIG to FIRST_TIME, then FIRST_TIME to
     * CAN_SHOW. CONFIRMED is stored from any state, and any other value is ignored.
     */
    override fun setMustShowExplanationCard(explanationPreferences: String) {
        val currentForm = preferences.getForm(
            "explanation_preferences_beneficiary_fragment",
            "Beneficiaries.ExplanationPreferences.EXPLANATION_NO_CONFIG"
        )

        when (explanationPreferences) {
            "Beneficiaries.ExplanationPreferences.EXPLANATION_FIRST_TIME" -> {
                if ( currentForm == "Beneficiaries.ExplanationPreferences.EXPLANATION_NO_CONFIG") {
                    preferences.storeForm(
                        "explanation_preferences_beneficiary_fragment",
                        explanationPreferences
                    )
                }
            }
            "Beneficiaries.ExplanationPreferences.EXPLANATION_CAN_SHOW" -> {
                if ( currentForm == "Beneficiaries.ExplanationPreferences.EXPLANATION_FIRST_TIME") {
                    preferences.storeForm(
                        "explanation_preferences_beneficiary_fragment",
                        explanationPreferences
                    )
                }
            }
            "Beneficiaries.ExplanationPreferences.EXPLANATION_CONFIRMED" -> {
                preferences.storeForm(
                    "explanation_preferences_beneficiary_fragment",
                    explanationPreferences
                )
            }
        }
    }

    override fun mustShowExplanationCard(): Result<String> {
        // Returns NO_CONFIG when nothing has been stored yet.
        val explanationPreferences = preferences.getForm(
            "explanation_preferences_beneficiary_fragment",
            "Beneficiaries.ExplanationPreferences.EXPLANATION_NO_CONFIG"
        )
        return Result.Response(explanationPreferences)
    }

    override fun clearCache() {
        //Not Implemented
    }

    override fun saveBeneficiariesList(beneficiaries: List<Beneficiary>) {
        //Not Implemented
    }

}
