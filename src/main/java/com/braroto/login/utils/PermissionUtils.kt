package com.braroto.login.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.alnezo.domain.Permission
import com.braroto.login.domain.particular.model.PermissionState
import com.braroto.login.domain.particular.model.State

/**
 * The state of the permissions reported at login.
 */
object PermissionUtils {

    @JvmStatic
    fun setupPermissionState(context: Context): List<PermissionState> {
        val gallery = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        return listOf(
            state(Permission.CAMERA, granted(context, Manifest.permission.CAMERA)),
            state(Permission.CONTACTS, granted(context, Manifest.permission.READ_CONTACTS)),
            state(Permission.NOTIFICATIONS, NotificationManagerCompat.from(context).areNotificationsEnabled()),
            state(Permission.MICROPHONE, granted(context, Manifest.permission.RECORD_AUDIO)),
            state(Permission.LOCATION, granted(context, Manifest.permission.ACCESS_FINE_LOCATION)),
            state(Permission.GALLERY, granted(context, gallery))
        )
    }

    private fun granted(context: Context, name: String) =
        ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED

    private fun state(permission: Permission, granted: Boolean) =
        PermissionState(permission.name, if (granted) State.GRANTED.name else State.DENIED.name)
}
