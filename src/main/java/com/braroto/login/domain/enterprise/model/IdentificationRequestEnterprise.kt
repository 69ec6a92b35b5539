/*
 * Holds the input for an enterprise identification request: the PIN, optional biometric, analytics
 * and notification data, screen metrics and device info.
 */
package com.braroto.login.domain.enterprise.model

import com.braroto.login.domain.DeviceInfo
import com.elroro.coreutils.CoreUtils

/**
 * cgid defaults to the stored NACTIVA form value, read at construction, or to an empty string when
 * preferences return null.
 */
class IdentificationRequestEnterprise(
        val pin: String,
        val biometricAccess: Boolean? = null,
        var talratiaPinpointEventSend: String? = null,
        var talratiaPinpointEventID: String? = null,
        var suspiciousLibraries: List<String?>? = null,
        val cgid: String = CoreUtils.preferences().getForm("NACTIVA") ?: "",
        val notificationAppId: String?,
        val notificationToken: String?,
        val supportedNotifications: ArrayList<String>?,
        var deviceDensity: String,
        var screenSize: String,
        val deviceInfo: DeviceInfo
)
