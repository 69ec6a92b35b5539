/*
 * Receives the decoded second-factor reply. Every field is nullable and defaults to null, so a
 * reply that lacks any of these keys still parses.
 */
package com.braroto.provision.data.particular.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticularProvisionSecondFactorResponseDTO(
    @Json(name = "RESULTADO") val result: String? = null,
    @Json(name = "CAMBIO_PIN_OBLIGATORIO") val changePIN: String? = null,
    @Json(name = "MSISDN") val MSISDN: String? = null,
    @Json(name = "CGID") val cGID: String? = null
)
