/*
 * Maps the JSON object keys RESULTADO, ID_CLIENTE, NOMBRE_USUARIO and LISTA_CONTRATOS onto four
 * non-null properties, including a nested list of ClientContractDTO, for Moshi.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentificationEnterpriseDTO(
    @Json(name = "RESULTADO")
    val result: String,

    @Json(name = "ID_CLIENTE")
    val clientId: String,

    @Json(name = "NOMBRE_USUARIO")
    val userName: String,

    @Json(name = "LISTA_CONTRATOS")
    val contractList: List<ClientContractDTO>
)
