package com.alnezo.presentation.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alnezo.presentation.Permission
import com.alnezo.provider.PermissionsProvider
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * Asks the user again for a permission the app works better with. Opened from a deep link, a
 * permission that is already granted closes the screen at once.
 */
class ReinforcementPermissionsViewModel(
    private val fromDeepLink: Boolean,
    private val permissionsProvider: PermissionsProvider
) : BaseViewModel() {

    private var permission: Permission? = null

    private val _selectedOption = MutableLiveData<Event<ReinforcementNavigationAction?>?>()
    val selectedOption: LiveData<Event<ReinforcementNavigationAction?>?>
        get() = _selectedOption

    fun setPermission(permission: Permission) {
        this.permission = permission
    }

    fun checkPermissionStatus(context: Context) {
        if (fromDeepLink && isGranted(context)) {
            dismiss()
        }
    }

    private fun isGranted(context: Context): Boolean = when (permission) {
        Permission.FINGERPRINT -> permissionsProvider.isFingerprintConfigured
        Permission.CAMERA -> granted(context, Manifest.permission.CAMERA)
        Permission.LOCATION -> granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        Permission.NOTIFICATIONS -> permissionsProvider.areNotificationsEnabled()
        else -> false
    }

    private fun granted(context: Context, name: String) =
        ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED

    /**
     * The main button: set the permission up.
     */
    fun setup() {
        _selectedOption.value = Event(
            when (permission) {
                Permission.FINGERPRINT -> ReinforcementNavigationAction.NavigateToFPSetup
                Permission.CAMERA -> ReinforcementNavigationAction.RequestCameraPermission
                Permission.LOCATION -> ReinforcementNavigationAction.RequestLocationPermission
                Permission.NOTIFICATIONS -> ReinforcementNavigationAction.RequestNotificationsPermission
                else -> ReinforcementNavigationAction.Dismiss
            }
        )
    }

    /**
     * "Don't show again": only the fingerprint reminder is stored.
     */
    fun setNeverShow() {
        if (permission == Permission.FINGERPRINT) {
            permissionsProvider.setDoNotShowFingerprintReinforcementAgain()
        }
        dismiss()
    }

    fun dismiss() {
        _selectedOption.value = Event(ReinforcementNavigationAction.Dismiss)
    }
}
