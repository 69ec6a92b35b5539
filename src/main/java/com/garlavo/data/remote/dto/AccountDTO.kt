/*
 * Account record mapped from the JSON keys BIC, NUMERO and TIPO; type falls back to IBAN when TIPO
 * is absent.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDTO(
    @Json(name = "BIC")
    val bic: String? = null,
    @Json(name = "NUMERO")
    val number: String? = null,
    @Json(name = "TIPO")
    val type: String? = "IBAN"
)
