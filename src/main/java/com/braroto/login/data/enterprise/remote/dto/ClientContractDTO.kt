package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json

/**
 * A contract of LISTA_CONTRATOS in the enterprise identification.
 */
data class ClientContractDTO(
    @Json(name = "ID_CONTRATO") val idClientContract: String,
    @Json(name = "NOMBRE") val name: String? = null
)
