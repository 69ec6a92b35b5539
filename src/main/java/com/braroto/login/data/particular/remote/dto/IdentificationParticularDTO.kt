/*
 * Holds the identification response for a particular client as Moshi maps it from JSON, with each
 * property bound to an uppercase wire key through @Json. Favorites, accounts, cards, loans,
 * investments, parameters and app-to-app info stay as untyped maps for later code to read, while
 * flags and scalar values are typed directly.
 */
package com.braroto.login.data.particular.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter uses each Kotlin default when its key is absent. An explicit JSON
 * null for a non-null property such as result makes parsing fail, so only the properties declared
 * with ? accept null.
 */
@JsonClass(generateAdapter = true)
data class IdentificationParticularDTO(

    @Json(name = "RESULTADO")
    val result: String = "",

    @Json(name = "ID_CLIENTE")
    val clientId: String = "",

    @Json(name = "NOMBRE_USUARIO")
    val userName: String = "",

    @Json(name = "FAVORITOS")
    val favoritesMap: List<Map<*, *>> = emptyList(),

    @Json(name = "CUENTAS")
    val accountsMap: List<Map<*, *>> = emptyList(),

    @Json(name = "TARJETAS")
    val cardsMap: List<Map<*, *>> = emptyList(),

    @Json(name = "PRESTAMOS")
    val loansMap: List<Map<*, *>> = emptyList(),

    @Json(name = "VALORES")
    val investmentsMap: List<Map<*, *>> = emptyList(),

    @Json(name = "PUBLICIDAD")
    val advertisingMap: Map<String, String> = linkedMapOf(),

    @Json(name = "URL_CAMPANA_INTERNA")
    val urlInternalCampaign: String? = null,

    @Json(name = "PARAMETROS")
    val params: Map<*, *> = emptyMap<Any?, Any?>(),

    @Json(name = "NOMBRE_CLIENTE")
    val clientName: String = "",

    @Json(name = "FECHA_ULTIMO_ACCESO")
    val lastAccessDate: String = "",

    @Json(name = "CAMBIO_PIN_OBLIGATORIO")
    val forcePinChange: Boolean = false,

    @Json(name = "PIN_TOKEN")
    val pinToken: String = "",

    @Json(name = "TIENE_GESTOR")
    val hasManager: String = "",

    @Json(name = "READ_ONLY_MODE")
    val readMode: Boolean = false,

    @Json(name = "APP2APP_ERROR_REDIRECT_URL")
    val app2appErrorRedirectUrl: String? = null,

    @Json(name = "APP2APP_INFO")
    val app2appInfo: Map<*, *>? = null,
)
