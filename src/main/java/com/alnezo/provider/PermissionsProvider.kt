package com.alnezo.provider

/**
 * What the permissions screens need from the app: the user's PIN data, the fingerprint state and
 * the onboarding and reminder flags.
 */
interface PermissionsProvider {
    val deviceUUID: String
    val pin: String?
    val pinLength: Int
    val isFingerprintAvailable: Boolean
    val isFingerprintConfigured: Boolean
    val isOnboardingCompleted: Boolean

    fun shouldShowFingerprintDialog(): Boolean
    fun setDoNotShowFingerprintReinforcementAgain()
    fun setFingerprintLogin(value: Boolean)
    fun setOnboardingCompleted()
    fun setShouldShowFingerprintDialog(value: Boolean)
    fun areNotificationsEnabled(): Boolean
}
