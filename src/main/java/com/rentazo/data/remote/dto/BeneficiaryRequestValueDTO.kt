/*
 * Holds five optional string fields, each mapped by Moshi to an upper-case JSON key and null by
 * default; the last two are var, so they can be set after construction.
 */
package com.rentazo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeneficiaryRequestValueDTO(
    @Json(name = "API_ID") val apiId: String? = null,
    @Json(name = "CUENTA") val account: String? = null,
    @Json(name = "DESCRIPCION") val description: String? = null,
    @Json(name = "TALRATIA_PINPOINT_EVENT_SEND") var talratiaPinpointEventSend: String? = null,
    @Json(name = "TALRATIA_PINPOINT_EVENT_ID") var talratiaPinpointEventId: String? = null
)
