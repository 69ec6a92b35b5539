/*
 * Holds one loan detail concept read from JSON, and any field whose key is absent stays null.
 */
package com.obberen.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoanDetailConceptDTO(
    @Json(name = "DESCRIPCION") var description: String? = null,
    @Json(name = "TIPO") var type: String? = null,
    @Json(name = "TIPO_F") var typeF: String? = null,
    @Json(name = "TIPO_FLOAT") var typeFloat: Float? = null
)
