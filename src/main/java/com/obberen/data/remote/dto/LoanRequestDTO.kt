/*
 * Maps the JSON keys NUMEROPRESTAMO and TIPO to two nullable strings, with a Moshi-generated
 * adapter.
 */
package com.obberen.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoanRequestDTO(
  @Json(name = "NUMEROPRESTAMO") val loanNumber: String?,
  @Json(name = "TIPO") val type: String?,
)
