package com.alnezo.presentation.model

import android.Manifest
import com.alnezo.R
import java.io.Serializable

/**
 * A runtime permission the app asks for, with the animation and texts that explain it when the
 * user has denied it. Mandatory permissions are needed for the job that asks for them.
 */
sealed class PermissionVO(
    val name: String,
    val icon: String,
    val title: Int,
    val subtitle: Int,
    val isMandatory: Boolean
) : Serializable {

    object CAMERA : PermissionVO(
        Manifest.permission.CAMERA,
        DENIED_ANIMATION,
        R.string.permission_denied_camera_title,
        R.string.permission_denied_camera_subtitle,
        true
    )

    object WRITE_STORAGE : PermissionVO(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        DENIED_ANIMATION,
        R.string.permission_denied_storage_title,
        R.string.permission_denied_storage_subtitle,
        true
    )

    object LOCATION : PermissionVO(
        Manifest.permission.ACCESS_FINE_LOCATION,
        DENIED_ANIMATION,
        R.string.permission_denied_location_title,
        R.string.permission_denied_location_subtitle,
        false
    )

    /**
     * Two values stand for the same permission when they name it, also after travelling through
     * an intent.
     */
    override fun equals(other: Any?): Boolean = other is PermissionVO && other.name == name

    override fun hashCode(): Int = name.hashCode()

    companion object {
        const val DENIED_ANIMATION = "permisos-notificaciones-denegado.json"
    }
}
