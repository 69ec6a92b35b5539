package com.braroto.core.utils.preferences

/**
 * This class contains the storage tags used by the app
 */
object PreferenceTags {
    /**
     * Values are storage keys. Renaming one makes data saved under the old key unreadable.
     */
    const val PIN = "PIN"
    const val PIN_LENGTH = "PIN_LENGTH"
    const val FINGERPRINT_LOGIN = "FINGERPRINT_LOGIN"
    const val FINGERPRINT_DIALOG = "FINGERPRINT_DIALOG"
    const val PROVISION_COMPLETED = "PROVISION_COMPLETED"
    const val ALIAS = "PREFERENCE_ALIAS"
    const val ONBOARDING_COMPLETED = "ONBOARDING_COMPLETED"
    const val LAST_CARROUSEL_VERSION = "LAST_CARROUSEL_VERSION"
}
