package com.braroto.login.data.common.remote.dto

import com.squareup.moshi.Json

/**
 * The state of each permission sent at login: PERMITIDO, DENEGADO or DESCONOCIDO.
 */
data class PermissionStatesDTO(
    @Json(name = "CAMARA") var camera: String = UNKNOWN,
    @Json(name = "CONTACTOS") var contacts: String = UNKNOWN,
    @Json(name = "NOTIFICACIONES") var notifications: String = UNKNOWN,
    @Json(name = "MICROFONO") var microphone: String = UNKNOWN,
    @Json(name = "LOCALIZACION") var location: String = UNKNOWN,
    @Json(name = "GALERIA") var gallery: String = UNKNOWN
) {
    companion object {
        const val UNKNOWN = "DESCONOCIDO"
    }
}
