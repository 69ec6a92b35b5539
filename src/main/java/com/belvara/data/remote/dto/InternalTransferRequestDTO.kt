/*
 * Moshi request body for an internal transfer, written with the Spanish JSON keys given in each
 * @Json annotation. The transfer amount, the cents amount and the justify flag are required
 * strings, and every other field may be null.
 */
package com.belvara.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi codegen builds the adapter, so the Kotlin property names
 * never appear in the JSON.
 */
@JsonClass(generateAdapter = true)
data class InternalTransferRequestDTO(
    @Json(name = "ORIGEN") val source: String?,
	@Json(name = "DESTINO") val destination: String?,
	@Json(name = "IMPORTE") val amount: String,
    @Json(name = "CONCEPTO") val concept: String?,
    @Json(name = "IMPORTE_CENTIMOS") val centsAmount: String,
    @Json(name = "JUSTIFICANTE") val justify: String,
    @Json(name = "MONEDA_HOST") val hostCoin: String?,
    @Json(name = "BOLSILLO_DESTINO") val destinyPocket: String?,
    @Json(name = "BOLSILLO_ORIGEN") val sourcePocket: String?,
    @Json(name = "MESES_ORIGEN") val monthsInstalmentSource: String?
)
