package com.braroto.features.overview.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * The fingerprint set-up prompt: each button posts the option the dialog acts on.
 */
class FingerprintSetupDialogViewModel : BaseViewModel() {

    val selectedOption = MutableLiveData<Event<String>>()

    fun setupFingerprint() {
        selectedOption.value = Event("run_setup")
    }

    fun setNeverShow() {
        selectedOption.value = Event("never_show")
    }

    fun dismiss() {
        selectedOption.value = Event("maybe_later")
    }
}
