/*
 * Describes one frequent operation as received: its identifier, account and amount, each optional
 * and null by default.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrequentOperationValueDTO(
    @Json(name = "API_ID") val apiId: String? = null,
    @Json(name = "CUENTA") val account: AccountDTO? = null,
    @Json(name = "IMPORTE") val amount: AmountDTO? = null
)
