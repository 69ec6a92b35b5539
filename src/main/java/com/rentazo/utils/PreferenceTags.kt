package com.rentazo.utils

/**
 * Class that contains the constant labels for the key of the preferences and type of configuration
 * or explanation screen
 */
object PreferenceTags {
        /**
         * Changing any of these values stops already stored states from matching the constant.
         */
        const val EXPLANATION_NO_CONFIG = "Beneficiaries.ExplanationPreferences.EXPLANATION_NO_CONFIG"
        const val EXPLANATION_CAN_SHOW = "Beneficiaries.ExplanationPreferences.EXPLANATION_CAN_SHOW"
        const val EXPLANATION_FIRST_TIME = "Beneficiaries.ExplanationPreferences.EXPLANATION_FIRST_TIME"
        const val EXPLANATION_CONFIRMED =
                "Beneficiaries.ExplanationPreferences.EXPLANATION_CONFIRMED"
        /**
         * This is a preference key name, not an explanation state value.
         */
        const val PREFERENCE_EXPLANATION_VISIBILITY =
                "explanation_preferences_beneficiary_fragment"
}
