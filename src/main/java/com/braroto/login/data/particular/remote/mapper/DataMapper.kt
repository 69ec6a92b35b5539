/*
 * Maps login identification data between domain models and remote DTOs for the particular flow. A
 * domain IdentificationRequestParticular becomes a request DTO, with device fields taken from
 * actualDeviceInfo, authentication and accessibility modes derived, and permission states turned
 * into fixed state strings. The response DTO becomes the domain IdentificationParticular, and
 * nested app2app maps are rebuilt recursively as Hashtable and Vector structures to build an
 * App2AppInfoVO.
 */
package com.braroto.login.data.particular.remote.mapper

import androidx.annotation.VisibleForTesting

import com.braroto.app2app.vo.App2AppInfoVO
import com.braroto.login.data.common.remote.dto.PermissionStatesDTO
import com.braroto.login.data.particular.remote.dto.IdentificationParticularDTO
import com.braroto.login.data.particular.remote.dto.IdentificationParticularRequestDTO
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.braroto.login.domain.particular.model.PermissionState
import com.braroto.login.domain.particular.model.State
import com.alnezo.domain.Permission
import com.elroro.CoreUtils
import com.teldelix.widgets.utils.AccessibilityUtils

import java.util.Hashtable
import java.util.Vector

/**
 * Rebuilds app2appInfo recursively through convertHashtable and casts the result to the type the
 * App2AppInfoVO constructor takes.
 */
fun IdentificationParticular.transformApp2AppInfo() = App2AppInfoVO(app2appInfo?.convertHashtable() as Hashtable<String, Any>)

fun IdentificationRequestParticular.transform(): IdentificationParticularRequestDTO {
    // Variant, platform and netConfiguration are fixed strings; vendor fills both devName and
    // vendor, and swVersion fills both swVersion and androidDeviceOSVersion.
    return IdentificationParticularRequestDTO(
        pin = pin,
        version = actualDeviceInfo.appVersion,
        buildVersion = actualDeviceInfo.buildVersion,
        variant = "ANDROID",
        netConfiguration = "MOBILE_NETWORK",
        devName = actualDeviceInfo.vendor,
        vendor = actualDeviceInfo.vendor,
        platform = "ANDROID",
        swVersion = actualDeviceInfo.swVersion,
        terminalId = actualDeviceInfo.deviceId,
        androidDeviceOSVersion = actualDeviceInfo.swVersion,
        notificationAvailable = notificationAvailable,
        favoritesVersion = favoritesVersion,
        notificationToken = notificationToken,
        notificationAppId = notificationAppId,
        supportedNotification = supportedNotification,
        authenticationMode = getAuthMode(biometricAccess),
        accessibilityMode = getAccessibilityMode(),
        token = token,
        talratiaPinpointEventSend = talratiaPinpointEventSend,
        talratiaPinpointEventID = talratiaPinpointEventID,
        deviceInfo = deviceInfo,
        suspiciousLibraries = suspiciousLibraries,
        permissionStates = permissionStates?.transformPermission(),
        app2appUrl = app2appLink?.toString()
    )
}

/**
 * Only an explicit true selects BIOMETRIC_ACCESS; null and false both give PIN_ACCESS.
 */
fun getAuthMode(biometricAccess: Boolean?) = if (biometricAccess == true) "BIOMETRIC_ACCESS" else "PIN_ACCESS"

@VisibleForTesting
fun getAccessibilityMode() = when {
    AccessibilityUtils.hasTalkback(CoreUtils.getApplicationContext()) -> "VOICEOVER"
    AccessibilityUtils.checkIfContrast(CoreUtils.getApplicationContext()) -> "HIGH_CONTRAST"
    else -> null
}

/**
 * Copies fields one to one, except that an empty pinToken becomes null.
 */
fun IdentificationParticularDTO.transform() = IdentificationParticular(
    result = result,
    clientId = clientId,
    userName = userName,
    favoritesMap = favoritesMap,
    accountsMap = accountsMap,
    cardsMap = cardsMap,
    loansMap = loansMap,
    investmentsMap = investmentsMap,
    advertisingMap = advertisingMap,
    urlInternalCampaign = urlInternalCampaign,
    params = params,
    clientName = clientName,
    lastAccessDate = lastAccessDate,
    forcePinChange = forcePinChange,
    pinToken = pinToken.ifEmpty { null },
    hasManager = hasManager,
    readMode = readMode,
    app2appInfo = app2appInfo
)

/**
 * Entries must have non-null keys and values, since Hashtable throws NullPointerException on null.
 */
fun Map<*, *>.convertHashtable(): Hashtable<*, *> {
    val hashtable = Hashtable<Any?, Any?>()

    // Nested Maps recurse; only ArrayList values become Vectors, so other List types are stored
    // unchanged.
    forEach { (key, value) ->
        when (value) {
            is Map<*, *> -> hashtable[key] = value.convertHashtable() // Recorremos recursivamente este Map
            is ArrayList<*> -> {
                // Each map element is converted and other elements are kept, but lists nested
                // inside the list are not converted; for example [{a=1}, 2] becomes
                // Vector[Hashtable{a=1}, 2].
                hashtable[key] = Vector(value.map { it }).mapTo(Vector<Any?>()) {
                    when (it) {
                        is Map<*, *> -> it.convertHashtable() // Recorremos recursivamente todos los objetos Map en el ArrayList
                        else -> it // Devolvemos cualquier otro tipo directamente
                    }
                }
            }
            else -> hashtable[key] = value // En cualquier otro caso asignamos el valor
        }
    }

    return hashtable
}

/**
 * Matches each state by name against the Permission constants; unknown names are skipped, and a
 * repeated name overwrites the earlier value.
 */
fun List<PermissionState>.transformPermission () = PermissionStatesDTO().also { result ->
    this.forEach {
        when (it.name) {
            Permission.CAMERA.name -> result.camera = it.transformState()
            Permission.CONTACTS.name -> result.contacts = it.transformState()
            Permission.NOTIFICATIONS.name -> result.notifications = it.transformState()
            Permission.MICROPHONE.name -> result.microphone = it.transformState()
            Permission.LOCATION.name -> result.location = it.transformState()
            Permission.GALLERY.name -> result.gallery = it.transformState()
        }
    }
}

/**
 * Any state other than GRANTED or DENIED, including null, maps to DESCONOCIDO.
 */
fun PermissionState.transformState () =  when (this.state) {
    State.GRANTED.name -> "PERMITIDO"
    State.DENIED.name -> "DENEGADO"
    else -> "DESCONOCIDO"
}
