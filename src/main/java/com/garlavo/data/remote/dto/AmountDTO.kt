/*
 * Amount record mapped from the JSON keys IMPORTE, IMPORTE_CENTIMOS, MONEDA and CODIGO_MONEDA;
 * every field is nullable and defaults to null.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmountDTO (
    @Json(name = "IMPORTE")
    val importe: String? = null,
    @Json(name = "IMPORTE_CENTIMOS")
    val importe_centimos: Long? = null,
    @Json(name = "MONEDA")
    val moneda: String? = null,
    @Json(name = "CODIGO_MONEDA")
    val moneda_host: String? = null
)
