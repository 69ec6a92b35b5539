/*
 * Maps one commission entry of a server response by its JSON keys: the concept, its amount, the
 * amount in cents and the host currency.
 */
package com.belvara.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter is generated at compile time rather than built by reflection.
 */
@JsonClass(generateAdapter = true)
data class CommissionDTO(
    @Json(name = "CONCEPTO") val concept: String,
    @Json(name = "IMPORTE") val amount: String,
    @Json(name = "IMPORTE_CENTIMOS") val centsAmount: String,
    @Json(name = "MONEDA_HOST") val hostCoin: String
)
