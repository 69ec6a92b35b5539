/*
 * Maps a commission quote response: overall amount and result, currencies, an optional list of
 * commission entries, instant-transfer support and cost, and pre-tax and tax cents.
 */
package com.belvara.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Amounts, flags and costs all arrive as strings, so callers must parse them; nullable fields come
 * back null when absent, while a missing non-null field makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class CommissionInfoDTO(
    @Json(name = "COMISION") val commissionList: List<CommissionDTO>?,
    @Json(name = "IMPORTE") val amount: String,
    @Json(name = "IMPORTE_CENTIMOS") val centsAmount: String,
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "MONEDA") val coin: String,
    @Json(name = "MONEDA_HOST") val hostCoin: String,
    @Json(name = "SOPORTA_TRANSFERENCIA_INMEDIATA") val isInstantTransfer: String?,
    @Json(name = "COSTE_TRANSFERENCIA_INMEDIATA") val instantTransferCost: String?,
    @Json(name = "COMISION_SIN_IMPUESTOS_CENTIMOS") val commissionCentsNoFees: String?,
    @Json(name = "IMPUESTOS_CENTIMOS") val feesCents: String?
)
