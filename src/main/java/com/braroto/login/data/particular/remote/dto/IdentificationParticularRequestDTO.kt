/*
 * Holds the fields of one JSON object for Moshi, mapping each Kotlin property to the upper-case
 * wire key in its @Json annotation, so properties can be renamed without changing the JSON. It
 * carries a PIN, a token, app and device versions, notification settings and optional device and
 * permission details.
 */
package com.braroto.login.data.particular.remote.dto

import com.braroto.login.data.common.remote.dto.PermissionStatesDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter requires every non-nullable String when reading JSON and fails if one is
 * missing or null. Only the nullable properties, such as deviceInfo and permissionStates, may be
 * absent, which lets callers leave optional details out.
 */
@JsonClass(generateAdapter = true)
data class IdentificationParticularRequestDTO(
    @Json(name = "PIN") val pin: String,
    @Json(name = "VERSION") val version: String,
    @Json(name = "BUILD_VERSION") val buildVersion: String,
    @Json(name = "VARIANTE") val variant: String,
    @Json(name = "NETCONF") val netConfiguration: String,
    @Json(name = "DEVNAME") val devName: String,
    @Json(name = "VENDOR") val vendor: String,
    @Json(name = "PLATFORM") val platform: String,
    @Json(name = "SW_VERSION") val swVersion: String,
    @Json(name = "TERMINAL_ID") val terminalId: String,
    @Json(name = "ANDROID_DEVICE_OS_VERSION") val androidDeviceOSVersion: String,
    @Json(name = "NOTIFICACIONES_HABILITADAS") val notificationAvailable: String,
    @Json(name = "FAVORITOS_VERSION") val favoritesVersion: String,
    @Json(name = "NOTIFICATION_TOKEN") val notificationToken: String,
    @Json(name = "NOTIFICATION_APP_ID") val notificationAppId: String,
    @Json(name = "SUPPORTED_NOTIFICATIONS") val supportedNotification: List<String>?,
    @Json(name = "AUTH_MODE") val authenticationMode: String,
    @Json(name = "ACCESSIBILITY_MODE") val accessibilityMode: String?,
    @Json(name = "TOKEN") val token: String,
    @Json(name = "TALRATIA_PINPOINT_EVENT_SEND") val talratiaPinpointEventSend: String?,
    @Json(name = "TALRATIA_PINPOINT_EVENT_ID") val talratiaPinpointEventID: String?,
    @Json(name = "DEVICE_INFO") val deviceInfo: Map<String, Any>?,
    @Json(name = "SUSPICIOUS_LIBRARIES") val suspiciousLibraries: List<String>?,
    @Json(name = "ESTADOS_PERMISOS") val permissionStates: PermissionStatesDTO?,
    @Json(name = "APP2APP_AUTH_URL") val app2appUrl: String?
)
