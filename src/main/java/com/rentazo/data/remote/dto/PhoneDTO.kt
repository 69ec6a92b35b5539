/*
 * Moshi reads the JSON keys CODIGO_PAIS and NUMERO into these two strings.
 */
package com.rentazo.data.remote.dto

import com.squareup.moshi.Json

data class PhoneDTO(
    @Json(name = "CODIGO_PAIS") val countryCode: String,
    @Json(name = "NUMERO") val number: String
)
