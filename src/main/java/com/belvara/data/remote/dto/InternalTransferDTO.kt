/*
 * Maps an internal transfer response: result, favorite URL, optional amount and currencies,
 * instant-transfer flag and cost, and commission entries.
 */
package com.belvara.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only result and favoriteUrl are required; any other key may be absent and is then null, and
 * commission reuses the same entry type.
 */
@JsonClass(generateAdapter = true)
data class InternalTransferDTO(
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "IMPORTE") val amount: String?,
    @Json(name = "MONEDA") val coin: String?,
    @Json(name = "MONEDA_HOST") val hostCoin: String?,
    @Json(name = "FAVORITO_URL") val favoriteUrl: String,
    @Json(name = "SOPORTA_TRANSFERENCIA_INMEDIATA") val isInstantTransfer: String?,
    @Json(name = "COSTE_TRANSFERENCIA_INMEDIATA") val instantTransferCost: String?,
    @Json(name = "COMISION") val commission: List<CommissionDTO>?
)
