package com.garlavo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null; the two TALRATIA fields are var, so they can change after
 * construction.
 */
@JsonClass(generateAdapter = true)
data class FrequentOperationRequestValueDTO(
    @Json(name = "API_ID") val apiId: String? = null,
    @Json(name = "CUENTA") val account: String? = null,
    @Json(name = "IMPORTE_CENTIMOS") val amount: String? = null,
    @Json(name = "TALRATIA_PINPOINT_EVENT_SEND")
    var talratiaPinpointEventSend: String? = null,
    @Json(name = "TALRATIA_PINPOINT_EVENT_ID") var talratiaPinpointEventId: String? = null
)
