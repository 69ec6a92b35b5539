package com.rentazo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * CUENTA here is a nested AccountDTO object, not a string.
 */
@JsonClass(generateAdapter = true)
data class BeneficiaryValueDTO(
    @Json(name = "API_ID") val apiId: String? = null,
    @Json(name = "CUENTA") val account: AccountDTO? = null,
    @Json(name = "DESCRIPCION") val description: String? = null
)
