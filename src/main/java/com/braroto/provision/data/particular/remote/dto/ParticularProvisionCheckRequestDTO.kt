/*
 * Builds the JSON request body for a particular-user provisioning check. The caller supplies the
 * alias, PIN and SMS one-time code, and every other field defaults to a value read from
 * DataRequestParams. Moshi's generated adapter writes each property under the uppercase key named
 * in its @Json annotation.
 */
package com.braroto.provision.data.particular.remote.dto

import com.braroto.provision.data.common.DataRequestParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Default expressions run when an instance is built, so each request captures whatever
 * DataRequestParams holds at that moment. Passing an argument overrides a value for that request
 * only.
 */
@JsonClass(generateAdapter = true)
internal data class ParticularProvisionCheckRequestDTO(
    @Json(name = "ALIAS") val user: String,
    @Json(name = "PIN") val PIN: String,
    @Json(name = "SMSOTP_VALOR") val smsOTP: String,
    @Json(name = "DEVICE_ID") val deviceID: String = DataRequestParams.DEVICE_ID,
    @Json(name = "RND") val rND: String = DataRequestParams.RND,
    @Json(name = "VERSION") val version: String = DataRequestParams.VERSION,
    @Json(name = "BUILD_VERSION") val buildVersion: String = DataRequestParams.BUILD_VERSION,
    @Json(name = "TERMINAL_ID") val terminalID: String = DataRequestParams.TERMINAL_ID,
    @Json(name = "PLATFORM") val platform: String = DataRequestParams.PLATFORM,
    @Json(name = "DEVNAME") val devName: String = DataRequestParams.DEVICE_NAME,
    @Json(name = "VENDOR") val vendor: String = DataRequestParams.VENDOR,
    @Json(name = "VARIANTE") val variant: String = DataRequestParams.VARIANT,
    @Json(name = "SW_VERSION") val softwareVersion: String = DataRequestParams.SOFT_VERSION,
    @Json(name = "IDIOMA") val language: String = DataRequestParams.LANG
)
