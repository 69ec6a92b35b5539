/*
 * Models the JSON reply to provisioning initialisation, read through a Moshi adapter generated at
 * build time.
 */
package com.braroto.provision.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a nullable String defaulting to null, so a reply missing any of these keys still
 * parses.
 */
@JsonClass(generateAdapter = true)
data class EnterpriseProvisionInitResponseDTO(
    @Json(name = "RESULTADO")
    val result: String? = null,
    @Json(name = "CAMBIO_PIN_OBLIGATORIO")
    val changePIN: String? = null,
    @Json(name = "MSISDN")
    val MSISDN: String? = null,
    @Json(name = "CGID")
    val cGID: String? = null,
    @Json(name = "NACTIVA")
    val nActiva: String? = null
)
