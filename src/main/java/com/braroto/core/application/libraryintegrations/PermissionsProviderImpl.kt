/*
 * Answers the login library's permission and fingerprint questions from three sources: device
 * helpers, the PIN held in GlobalCache, and boolean flags in the injected PreferenceProvider.
 * Every getter reads live, so the object keeps no copies. The FINGERPRINT_DIALOG flag is written
 * by two setters and read by shouldShowFingerprintDialog, which also requires Android M or later
 * and isFingerprintAvailable.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.braroto.core.application.GlobalCache
import com.braroto.core.utils.SessionUtil
import com.braroto.core.utils.device.DeviceUtils
import com.alnezo.provider.PermissionsProvider
import com.alnezo.utils.FingerprintUtils
import com.elroro.core.providers.PreferenceProvider

class PermissionsProviderImpl(
    private val context: Context,
    private val preferences: PreferenceProvider,
    private val globalCache: GlobalCache,
) : PermissionsProvider {
    override val deviceUUID: String
        get() = DeviceUtils.deviceUUID
    override val pin: String?
        get() = globalCache.pin
    override val pinLength: Int
        get() = SessionUtil.pinLength
    override val isFingerprintAvailable: Boolean
        get() = FingerprintUtils.isDeviceConfiguredForFingerprint(context)
    override val isFingerprintConfigured: Boolean
        get() = FingerprintUtils.isDeviceReadyForFingerprintAuth(context)
    /**
     * Reads false until setOnboardingCompleted stores true.
     */
    override val isOnboardingCompleted: Boolean
        get() = preferences.getBoolean("ONBOARDING_COMPLETED", false)

    // Fingerprint authentication requires Android M or later
    override fun shouldShowFingerprintDialog(): Boolean {
        // The flag defaults to true, so on an eligible device the dialog shows until a setter
        // stores false; for example API 28, fingerprint available and no flag saved gives true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                isFingerprintAvailable && preferences.getBoolean("FINGERPRINT_DIALOG", true)
    }

    override fun setDoNotShowFingerprintReinforcementAgain() {
        // Same effect as setShouldShowFingerprintDialog(false).
        preferences.saveBoolean("FINGERPRINT_DIALOG", false)
    }

    override fun setFingerprintLogin(value: Boolean) {
        // FINGERPRINT_LOGIN is written here but not read anywhere in this class.
        preferences.saveBoolean("FINGERPRINT_LOGIN", value)
    }

    override fun setOnboardingCompleted() {
        preferences.saveBoolean("ONBOARDING_COMPLETED", true)
    }

    override fun setShouldShowFingerprintDialog(value: Boolean) {
        preferences.saveBoolean("FINGERPRINT_DIALOG", value)
    }

    override fun areNotificationsEnabled(): Boolean {
        // Reflects the app-level notification setting for the given context.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
