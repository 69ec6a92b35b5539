/*
 * Holds one account's JSON fields BIC, NUMERO and TIPO, all nullable, with TIPO defaulting to
 * IBAN.
 */
package com.rentazo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDTO (
    @Json(name = "BIC") val bic: String? = null,
    @Json(name = "NUMERO") val number: String? = null,
    @Json(name = "TIPO") val type: String? = "IBAN"
)
