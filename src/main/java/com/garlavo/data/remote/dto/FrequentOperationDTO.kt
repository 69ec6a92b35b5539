/*
 * Wraps one required FrequentOperationValueDTO read from the JSON key OPERACION.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FrequentOperationDTO (
    @Json(name = "OPERACION")
    val frequentOperation: FrequentOperationValueDTO
)
