/*
 * Holds the data for a PIN or biometric identification request, bundling the PIN, device details,
 * notification settings and token in one object.
 */
package com.braroto.login.domain.particular.model

import android.net.Uri
import com.braroto.login.domain.DeviceInfo

/**
 * authenticationMode defaults from biometricAccess: only true gives "BIOMETRIC_ACCESS", while
 * false or the default null gives "PIN_ACCESS"; passing authenticationMode explicitly overrides
 * this.
 */
class IdentificationRequestParticular(
    val pin: String,
    val biometricAccess: Boolean? = null,
    var talratiaPinpointEventSend: String? = null,
    var talratiaPinpointEventID: String? = null,
    var deviceInfo: Map<String, Any>? = null,
    var suspiciousLibraries: List<String>? = null,
    var permissionStates: List<PermissionState>? = null,
    var actualDeviceInfo: DeviceInfo,
    val netConfiguration: String = "MOBILE_NETWORK",
    val notificationAvailable: String = "S",
    val favoritesVersion: String = "2",
    val notificationToken: String,
    val notificationAppId: String,
    val supportedNotification: List<String>?,
    val authenticationMode: String = if (biometricAccess == true) {
        "BIOMETRIC_ACCESS"
    } else {
        "PIN_ACCESS"
    },
    val token: String,
    var app2appLink: Uri? = null
)
