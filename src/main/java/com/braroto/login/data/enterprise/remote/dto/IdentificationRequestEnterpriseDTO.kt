/*
 * Defines the JSON body of an enterprise identification request for Moshi, where each property's
 * @Json annotation sets the upper-case key it is written under. One flat record holds the PIN,
 * device identifiers, versions, notification settings and device details.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json

/**
 * The two talratiaPinpoint fields are var with null defaults, so callers may leave them out when
 * constructing and set them before serializing; every other property is fixed once built.
 */
data class IdentificationRequestEnterpriseDTO(
    @Json(name="PIN")
    val pin: String,

    @Json(name="CGID")
    val cgid: String,

    @Json(name="DEVICE_ID")
    val deviceId: String,

    @Json(name="VENDOR_DEVICE_ID")
    val vendorDeviceId: String,

    @Json(name="PLATFORM")
    val platform: String,

    @Json(name="APP_VERSION")
    val appVersion: String,

    @Json(name="SW_VERSION")
    val swVersion: String?,

    @Json(name="VARIANTE")
    val variant: String?,

    @Json(name="NOTIFICATION_APP_ID")
    val notificationAppId: String?,

    @Json(name="NOTIFICATION_TOKEN")
    val notificationToken: String?,

    @Json(name="SUPPORTED_NOTIFICATIONS")
    val supportedNotifications: List<String>?,

    @Json(name="TALRATIA_PINPOINT_EVENT_SEND")
    var talratiaPinpointEventSend: String? = null,

    @Json(name="TALRATIA_PINPOINT_EVENT_ID")
    var talratiaPinpointEventID: String? = null,

    @Json(name="DEVNAME")
    val devName: String,

    @Json(name="DEVICE_INFO")
    val deviceInfo: Map<String, Any?>,

    @Json(name="AUTH_MODE")
    val authenticationMode: String,

    @Json(name="TAM_PANTALLA")
    val screenSize: String,

    @Json(name="ANDROID_DEVICE_DENSITY")
    val deviceDensity: String,

    @Json(name="SUSPICIOUS_LIBRARIES")
    val suspiciousLibraries: List<String>?
)
