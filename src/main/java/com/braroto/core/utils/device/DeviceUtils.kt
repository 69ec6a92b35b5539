/*
 * Reports facts about the running device: whether it is on Marshmallow or later, whether
 * fingerprint or biometric authentication can be used, a Firebase instance identifier, and build
 * strings such as brand, model, manufacturer and release.
 */
package com.braroto.core.utils.device

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.google.firebase.iid.FirebaseInstanceId

/**
 * Kotlin Object with device utilities.
 */

object DeviceUtils {

    fun hasMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Below Android Q this needs both detected fingerprint hardware and at least one enrolled
     * fingerprint. From Q on it asks BiometricManager and counts only BIOMETRIC_SUCCESS as
     * capable, so missing hardware and no enrollment both give false.
     */
    fun isFingerprintCapable(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val fingerprintManager: FingerprintManagerCompat = FingerprintManagerCompat.from(context)
            if (fingerprintManager.isHardwareDetected) {
                fingerprintManager.hasEnrolledFingerprints()
            } else {
                false
            }
        } else {
            val biometricManager = BiometricManager.from(context)
            biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        }
    }

    /**
     * Fetched from the Firebase instance ID service on each read, not cached here.
     */
    val deviceUUID: String
        get() {
            val fireBaseId = FirebaseInstanceId.getInstance()
            return fireBaseId.id
        }

    /**
     * Read from the JVM property with an empty-string fallback when it is absent; androidVersion
     * gives the release instead.
     */
    val deviceOSVersion: String
        get() = System.getProperty("os.version") ?: ""


    val deviceBrand: String
        get() = Build.BRAND

    val deviceModel: String
        get() = Build.MODEL

    val deviceManufacturer: String
        get() = Build.MANUFACTURER

    val androidVersion: String
        get() = Build.VERSION.RELEASE

}
