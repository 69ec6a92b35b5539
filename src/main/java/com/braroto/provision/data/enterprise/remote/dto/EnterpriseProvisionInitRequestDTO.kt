/*
 * Holds the JSON body for starting enterprise provisioning, binding each Kotlin property to an
 * uppercase wire key through @Json, with a Moshi adapter generated at build time. Callers pass
 * only user and PIN, and every other field falls back to a DataRequestParams value.
 */
package com.braroto.provision.data.enterprise.remote.dto

import com.braroto.provision.data.common.DataRequestParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Default arguments are read whenever an instance is built, so omitted fields take the
 * DataRequestParams values current at that moment; suspiciousLib is the only nullable field and
 * the only list.
 */
@JsonClass(generateAdapter = true)
data class EnterpriseProvisionInitRequestDTO(
    @Json(name = "USUARIO")
    val user: String,
    @Json(name = "PIN")
    val PIN: String,
    @Json(name = "DEVICE_ID")
    val deviceID: String = DataRequestParams.DEVICE_ID,
    @Json(name = "RND")
    val rND: String = DataRequestParams.RND,
    @Json(name = "VERSION")
    val version: String = DataRequestParams.VERSION,
    @Json(name = "BUILD_VERSION")
    val buildVersion: String = DataRequestParams.BUILD_VERSION,
    @Json(name = "TERMINAL_ID")
    val terminalID: String = DataRequestParams.TERMINAL_ID,
    @Json(name = "PLATFORM")
    val platform: String = DataRequestParams.PLATFORM,
    @Json(name = "DEVNAME")
    val devName: String = DataRequestParams.DEVICE_NAME,
    @Json(name = "VENDOR")
    val vendor: String = DataRequestParams.VENDOR,
    @Json(name = "VARIANTE")
    val variant: String = DataRequestParams.VARIANT,
    @Json(name = "SW_VERSION")
    val softwareVersion: String = DataRequestParams.SOFT_VERSION,
    @Json(name = "IDIOMA")
    val language: String = DataRequestParams.LANG,
    @Json(name = "SUSPICIOUS_LIBRARIES")
    val suspiciousLib: List<String>? = DataRequestParams.SUSPICIOUS_LIBRARIES
)
