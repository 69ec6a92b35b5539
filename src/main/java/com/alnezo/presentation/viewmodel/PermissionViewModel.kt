package com.alnezo.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alnezo.presentation.model.PermissionVO
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * Drives the denied-permission explainer: close it, or send the user to the app settings.
 */
class PermissionViewModel : BaseViewModel() {

    private val _finish = MutableLiveData<Event<Boolean>>()
    val finish: LiveData<Event<Boolean>>
        get() = _finish

    private val _goToSettings = MutableLiveData<Event<Boolean>>()
    val goToSettings: LiveData<Event<Boolean>>
        get() = _goToSettings

    var permission: PermissionVO? = null
        private set

    fun setPermission(permissionVO: PermissionVO) {
        permission = permissionVO
    }

    fun onFinish() {
        _finish.value = Event(true)
    }

    fun onGoToSettings() {
        _goToSettings.value = Event(true)
    }
}
