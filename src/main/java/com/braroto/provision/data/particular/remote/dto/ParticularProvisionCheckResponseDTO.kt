/*
 * Holds the decoded provisioning-check response, mapping uppercase JSON keys onto Kotlin
 * properties through Moshi's generated adapter.
 */
package com.braroto.provision.data.particular.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a nullable String defaulting to null, so a missing key decodes as null rather
 * than failing. Callers must interpret flags such as CAMBIO_PIN_OBLIGATORIO from their text.
 */
@JsonClass(generateAdapter = true)
internal data class ParticularProvisionCheckResponseDTO(

    @Json(name = "RESULTADO")
    val result: String? = null,

    @Json(name = "CAMBIO_PIN_OBLIGATORIO")
    val changePIN: String? = null,

    @Json(name = "MSISDN")
    val MSISDN: String? = null,

    @Json(name = "CGID")
    val cGID: String? = null,

    @Json(name = "NLICENCIA")
    val licence: String? = null,

    @Json(name = "NEW_SHARED")
    val shared: String? = null,

    @Json(name = "AVISO")
    val advice: String? = null
)
