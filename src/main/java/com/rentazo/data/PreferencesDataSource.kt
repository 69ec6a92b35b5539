/*
 * Keeps the explanation-card visibility state in preferences. Beneficiary operations always answer
 * with Result.Error and the cache methods do nothing, so only the explanation-card methods do real
 * work here.
 */
package com.rentazo.data

import com.rentazo.domain.model.Beneficiary
import com.elroro.core.Result
import com.elroro.core.UseCase
import com.elroro.core.providers.PreferenceProvider
import com.rentazo.utils.PreferenceTags.EXPLANATION_CAN_SHOW
import com.rentazo.utils.PreferenceTags.EXPLANATION_CONFIRMED
import com.rentazo.utils.PreferenceTags.EXPLANATION_FIRST_TIME
import com.rentazo.utils.PreferenceTags.EXPLANATION_NO_CONFIG
import com.rentazo.utils.PreferenceTags.PREFERENCE_EXPLANATION_VISIBILITY

internal class PreferencesDataSource(val preferences: PreferenceProvider) : DataSource {

    override fun addBeneficiary(beneficiary: Beneficiary): Result<Beneficiary> {
        return Result.Error()
    }

    override fun deleteBeneficiary(beneficiary: Beneficiary): Result<UseCase.None> {
        return Result.Error()
    }

    override fun getBeneficiariesList(): Result<List<Beneficiary>> {
        return Result.Error()
    }

    override fun setMustShowExplanationCard(explanationPreferences: String) {
        // A preference that has never been stored reads as EXPLANATION_NO_CONFIG.
        val currentForm = preferences.getForm(
            PREFERENCE_EXPLANATION_VISIBILITY,
            EXPLANATION_NO_CONFIG
        )

        // The state moves one way: FIRST_TIME is stored only over NO_CONFIG, and CAN_SHOW only
        // over FIRST_TIME. For example, a CAN_SHOW request while NO_CONFIG is stored leaves
        // NO_CONFIG in place. Any value outside the three cases is ignored.
        when (explanationPreferences) {
            EXPLANATION_FIRST_TIME -> {
                if ( currentForm == EXPLANATION_NO_CONFIG) {
                    preferences.storeForm(
                        PREFERENCE_EXPLANATION_VISIBILITY,
                        explanationPreferences
                    )
                }
            }
            EXPLANATION_CAN_SHOW -> {
                if ( currentForm == EXPLANATION_FIRST_TIME) {
                    preferences.storeForm(
                        PREFERENCE_EXPLANATION_VISIBILITY,
                        explanationPreferences
                    )
                }
            }
            // Written whatever the current state is. Afterwards, FIRST_TIME and CAN_SHOW requests
            // no longer match their conditions, so CONFIRMED stays.
            EXPLANATION_CONFIRMED -> {
                preferences.storeForm(
                    PREFERENCE_EXPLANATION_VISIBILITY,
                    explanationPreferences
                )
            }
        }
    }

    /**
     * Always returns a Response, holding NO_CONFIG when nothing has been stored.
     */
    override fun mustShowExplanationCard(): Result<String> {
        val explanationPreferences = preferences.getForm(
            PREFERENCE_EXPLANATION_VISIBILITY,
            EXPLANATION_NO_CONFIG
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
