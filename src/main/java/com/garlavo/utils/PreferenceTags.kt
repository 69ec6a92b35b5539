/*
 * Constant strings for the explanation preference of the frequent operations screen. The state
 * values are long qualified strings, so editing one would stop it from matching values saved
 * earlier under the old text.
 */
package com.garlavo.utils

/**
 * PREFERENCE_EXPLANATION_VISIBILITY is the key name. The EXPLANATION_* values are state strings.
 */
object PreferenceTags {
    const val PREFERENCE_EXPLANATION_VISIBILITY = "explanation_preferences_frequent_operation_fragment"
    const val EXPLANATION_FIRST_TIME = "FrequentOperations.ExplanationPreferences.EXPLANATION_FIRST_TIME"
    const val EXPLANATION_CAN_SHOW = "FrequentOperations.ExplanationPreferences.EXPLANATION_CAN_SHOW"
    const val EXPLANATION_CONFIRMED = "FrequentOperations.ExplanationPreferences.EXPLANATION_CONFIRMED"
    const val EXPLANATION_NO_CONFIG = "FrequentOperations.ExplanationPreferences.EXPLANATION_NO_CONFIG"
}
