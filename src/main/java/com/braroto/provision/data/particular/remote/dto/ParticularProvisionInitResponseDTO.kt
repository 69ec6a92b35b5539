/*
 * A Moshi-generated adapter parses the provision init reply into this class; each field is a
 * nullable string that stays null when its JSON key is absent.
 */
package com.braroto.provision.data.particular.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Flags such as CAMBIO_PIN_OBLIGATORIO stay raw strings, with no conversion to boolean or number
 * here.
 */
@JsonClass(generateAdapter = true)
internal data class ParticularProvisionInitResponseDTO(
    @Json(name = "RESULTADO") val result: String? = null,
    @Json(name = "CAMBIO_PIN_OBLIGATORIO") val changePIN: String? = null,
    @Json(name = "MSISDN") val MSISDN: String? = null,
    @Json(name = "CGID") val cGID: String? = null,
    @Json(name = "NACTIVA") val nActiva: String? = null)
