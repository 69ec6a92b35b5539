/*
 * Runs the PIN-change wizard as a state machine fed by pinCompleted. Until `pinVerified` is set, a
 * completed PIN is stored as the old PIN and compared with the cached session PIN. Once verified,
 * the first PIN becomes the new PIN and the next one must match it. A match sends both joined PINs
 * through ChangePinModelAction. Progress goes out on `navigateToFragment` and failures on
 * `pinError`, and ChangePinActivity observes both.
 */
package com.braroto.features.settings.personalize.changepin

import androidx.lifecycle.MutableLiveData

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.GlobalCache
import com.braroto.core.utils.SessionUtil
import com.braroto.features.settings.personalize.changepin.modelactions.ChangePinModelAction
import com.braroto.features.settings.personalize.changepin.models.ChangePinRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.widgets.pincontainer.PinCompleteListener
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.pinJoiner

class ChangePinViewModel : BaseViewModel(), PinCompleteListener {

    /**
     * Carries destination keys from the companion; the activity switches on them.
     */
    var navigateToFragment = MutableLiveData<Event<String>>()

    // indica que el PIN antiguo ha sido verificado
    private var pinVerified = false

    // almacenamos el PIN antiguo
    private var oldPin = emptyList<Int>()
    // almacenamos el PIN nuevo
    private var newPin = mutableListOf<Int>()

    /**
     * Set with `value`, so callers of verifyPin and pinCompleted must be on the main thread.
     */
    var pinError = MutableLiveData<Event<String>>()


    /**
     * postValue lets this be called from any thread, including the model-action callback.
     */
    fun initNavigation(destination: String) {
        navigateToFragment.postValue(Event(destination))
    }

    /**
     * The digit list is joined before comparing with the cached PIN string.
     */
    private fun verifyPin() {
        // si el pin es correcto con el actual pedir el nuevo pin
        if (GlobalCache.getInstance().pin == oldPin.pinJoiner()) {
            pinVerified = true
            // A length-6 PIN goes straight to creation, while any other length first shows the
            // user info dialog.
            if (SessionUtil.pinLength == 6) {
                initNavigation(CREATE_NEW_PIN)
            } else {
                initNavigation(USER_CREATE_NEW_PIN)
            }
        } else {
            // The old PIN stays stored, but the next completed PIN overwrites it because
            // `pinVerified` is false.
            pinVerified = false
            pinError.value = Event(ERROR_INVALID_PIN)
        }

    }

    /**
     * Loading is switched off on both the error and the success path before the result is handled.
     */
    private fun changePin(){
        setLoading(true)
        ChangePinModelAction(
            ChangePinRequest(
                oldPin.pinJoiner(),
                newPin.pinJoiner()
            ),
            object : ErrorModelListener<BaseModel> {
                override fun onErrorProcessData(error: BaseError) {
                    setLoading(false)
                    errorHandling(error)
                }

                // Turns off fingerprint login and stores "6" as the PIN length before reporting
                // success.
                override fun onSuccessProcessData(result: BaseModel?) {

                    // Delete fingerprint info
                    CoreUtils.preferences().saveBoolean(
                        "FINGERPRINT_LOGIN",
                        false
                    )

                    // Set pin length
                    NetworkIntegrator.getNetworkIntegration()
                        .persistenceStoreForm(
                            "PIN_LENGTH",
                            6.toString()
                        )
                    setLoading(false)
                    initNavigation(CHANG_PIN_SUCCESS)

                }

            })
            .execute()
    }

    fun getPinLength() = SessionUtil.pinLength

    /**
     * These strings are used both as destinations and as error messages and are matched by
     * equality in the activity and the error listener, so each value must stay distinct.
     */
    companion object {
        const val VERIFY_OLD_PIN = "Settings.Personalise.ChangePin.VerifyOldPin"
        const val CONFIRM_NEW_PIN = "Settings.Personalise.ChangePin.ConfirmNewPin"
        const val CREATE_NEW_PIN = "Settings.Personalise.ChangePin.CreateNewPin"
        const val CHANG_PIN_SUCCESS = "Settings.Personalise.ChangePin.ChangePinSuccess"
        const val USER_CREATE_NEW_PIN = "Settings.Personalise.ChangePin.UserCreateNewPin"
        const val FORCE_CREATE_NEW_PIN = "Settings.Personalise.ChangePin.ForceCreateNewPin"
        const val OPTIONAL_CREATE_NEW_PIN = "Settings.Personalise.ChangePin.OptionalCreateNewPin"

        const val ERROR_INVALID_PIN = "Settings.Personalise.ChangePin.Error.InvalidPin"
        const val ERROR_INVALID_PIN_CONFIRMATION =
            "Settings.Personalise.ChangePin.Error.InvalidPinConfirmation"
        const val ERROR_NEWPIN_EQUALS_OLDPIN =
            "Settings.Personalise.ChangePin.Error.NewPinEqualsOldPin"

    }

    /**
     * Example: oldPin [1,2,3,4] verified, then [5,6,7,8,9,0] is stored and confirmation is
     * requested. If the next PIN is [5,6,7,8,9,1], newPin is cleared and the confirmation error is
     * raised. The following PIN is then treated as a new PIN again. Incomplete PINs are ignored.
     */
    override fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
        if (isComplete) {
            if (pinVerified) {
                if (newPin.isEmpty()) {
                    // List equality compares the digits in order, so a new PIN identical to the
                    // old one is refused and nothing is stored.
                    if (incomingPin != oldPin) {
                        newPin = incomingPin as MutableList<Int>
                        initNavigation(CONFIRM_NEW_PIN)
                    } else {
                        pinError.value = Event(ERROR_NEWPIN_EQUALS_OLDPIN)
                    }
                } else {
                    // A matching confirmation is the only path that reaches the server request.
                    if (incomingPin == newPin){
                        changePin()
                    } else {
                        // reset the newPin
                        newPin.clear()
                        pinError.value = Event(ERROR_INVALID_PIN_CONFIRMATION)

                    }
                }
            } else {
                // Without verification, the incoming digits are taken as the old PIN and checked
                // right away.
                oldPin = incomingPin
                if (isComplete){
                    verifyPin()
                }
            }
        }

    }

    /**
     * Used by the forced flow. Marking the PIN verified makes the next completed PIN the new one,
     * without checking the cached PIN.
     */
    fun setOldPin(oldPin: List<Int>){
        pinVerified = true
        this.oldPin = oldPin
    }



}
