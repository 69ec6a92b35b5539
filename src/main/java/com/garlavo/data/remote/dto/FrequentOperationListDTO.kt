/*
 * Holds the list of frequent operations read from the OPERACIONES key, which is empty when that
 * key is absent.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrequentOperationListDTO(
    @Json(name = "OPERACIONES") val frequentOperationsList: List<FrequentOperationValueDTO> = emptyList()
)
