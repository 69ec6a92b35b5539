package com.alnezo.presentation.viewmodel

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alnezo.provider.PermissionsProvider
import com.alnezo.utils.FingerprintUtils
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener

/**
 * Fingerprint set-up and removal. Set-up: intro, the user's PIN (checked against the PIN of the
 * session), the fingerprint prompt that encrypts the PIN with the keystore key, then the end
 * screen. Removal deletes the key and the stored PIN.
 */
class FPSetupViewModel(private val permissionsProvider: PermissionsProvider) : BaseViewModel(), PinCompleteListener {

    val pinLength: Int
        get() = permissionsProvider.pinLength

    private var pin: String = ""

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>>
        get() = _navigation

    val fingerprintDialogEvent = MutableLiveData<Event<Boolean>>()

    val errorPINDialogEvent = MutableLiveData<Event<Boolean>>()

    /**
     * The first screen: removal when the fingerprint is already set up, set-up otherwise.
     */
    fun start() {
        _navigation.value = Event(
            if (permissionsProvider.isFingerprintConfigured) Navigation.ShowDelete else Navigation.ShowSetup
        )
    }

    override fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
        if (!isComplete) return
        val entered = incomingPin.joinToString("")
        if (entered == permissionsProvider.pin) {
            pin = entered
            _navigation.value = Event(Navigation.ShowFingerprint)
        } else {
            errorPINDialogEvent.value = Event(true)
        }
    }

    fun fpSetupContinue() {
        _navigation.value = Event(Navigation.ShowPin)
    }

    fun cancelPin() {
        _navigation.value = Event(Navigation.ShowCancel)
    }

    fun authenticateFingerprint() {
        if (permissionsProvider.isFingerprintAvailable) {
            fingerprintDialogEvent.value = Event(true)
        } else {
            _navigation.value = Event(Navigation.ShowNotConfigured)
        }
    }

    fun fingerprintRegistered(authResult: BiometricPrompt.AuthenticationResult) {
        if (authResult.cryptoObject?.cipher == null) {
            _navigation.value = Event(Navigation.ShowNotConfigured)
            return
        }
        FingerprintUtils.processSavePin(pin, authResult)
        permissionsProvider.setFingerprintLogin(true)
        permissionsProvider.setShouldShowFingerprintDialog(false)
        _navigation.value = Event(Navigation.ShowEnd)
    }

    fun deleteFingerprint() {
        FingerprintUtils.deleteKey()
        permissionsProvider.setFingerprintLogin(false)
        _navigation.value = Event(Navigation.ShowDeleteEnd)
    }

    fun reactivateFingerprint() {
        _navigation.value = Event(Navigation.ShowPin)
    }

    fun cancelSetup() {
        finishSetup()
    }

    fun finishSetup() {
        _navigation.value = Event(Navigation.Dismiss)
    }

    sealed class Navigation {
        object ShowSetup : Navigation()
        object ShowDelete : Navigation()
        object ShowPin : Navigation()
        object ShowFingerprint : Navigation()
        object ShowEnd : Navigation()
        object ShowNotConfigured : Navigation()
        object ShowCancel : Navigation()
        object ShowDeleteEnd : Navigation()
        object Dismiss : Navigation()
    }
}
