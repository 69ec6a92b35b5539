/*
 * Holds the BENEFICIARIOS list of beneficiary values, which is empty when the key is absent from
 * the JSON.
 */
package com.rentazo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeneficiaryListDTO(
    @Json(name = "BENEFICIARIOS") val beneficiariesList: List<BeneficiaryValueDTO> = emptyList()
)
