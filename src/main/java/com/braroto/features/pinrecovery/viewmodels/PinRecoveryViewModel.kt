/*
 * Holds the state for a multi-step PIN recovery flow and exposes it to the UI as LiveData. Update
 * methods store the digits the user enters and switch each step's button on or off. The two call
 * methods build requests from those digits and send them to the server. Results come back through
 * `navigateToFragment` events. The `provision` flag, which must be set before the flow starts,
 * changes the first screen shown, the server calls made and where the `NACTIVA` value comes from.
 */
package com.braroto.features.pinrecovery.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.core.application.PINRECOVERY_CCV_LENGTH
import com.braroto.core.application.PINRECOVERY_COORDINATOR_CARD_MIN_LENGTH
import com.braroto.core.application.PINRECOVERY_EXPIRY_DATE_LENGTH
import com.braroto.core.application.PINRECOVERY_PHONE_MIN_LENGTH
import com.braroto.core.application.PINRECOVERY_SMS_CODE_LENGTH
import com.braroto.features.pinrecovery.modelactions.PinRecoveryStep1ModelAction
import com.braroto.features.pinrecovery.modelactions.PinRecoveryStep2ModelAction
import com.braroto.features.pinrecovery.models.PinRecoveryModel
import com.braroto.features.pinrecovery.models.PinRecoveryStep1Request
import com.braroto.features.pinrecovery.models.PinRecoveryStep2Request
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.extensions.pinJoiner
import java.util.Hashtable

class PinRecoveryViewModel : BaseViewModel() {
    /**
     * Digit lists entered by the user. Each one is replaced by its update method and read later
     * when the requests are built.
     */
    var coordinateCard: MutableList<Int> = mutableListOf()
    var cardNumber: MutableList<Int> = mutableListOf()
    var expiryDate: MutableList<Int> = mutableListOf()
    var cvv: MutableList<Int> = mutableListOf()
    var smsCode: MutableList<Int> = mutableListOf()

    // variables controlar desplegable de contato de asistencia
    var rowContactHeaderRotation: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds a View visibility constant. `showContactInfo` keeps it in step with
     * `rowContactHeaderRotation`.
     */
    var expandDropdownContact: MutableLiveData<Int> = MutableLiveData()

    // Control de navegación entre fragments
    var navigateToFragment: MutableLiveData<Event<Int>> = MutableLiveData()

    // Loading
    var showLoading: MutableLiveData<Boolean> = MutableLiveData()

    // recuperación PIN terminada
    var pinRecoveryComplete: MutableLiveData<Event<Boolean>> = MutableLiveData()

    // reiniciar recuperación de PIN
    var pinRecoveryRestart: MutableLiveData<Event<Boolean>> = MutableLiveData()

    // Contol del botón del paso 1
    var enableStep2: MutableLiveData<Boolean> = MutableLiveData()

    // Contol del botón del paso 2
    var enableStep3: MutableLiveData<Boolean> = MutableLiveData()

    // Contol del botón del paso 3
    var enableStep4: MutableLiveData<Boolean> = MutableLiveData()

    // Contol del botón del paso 4
    var enableStep5: MutableLiveData<Boolean> = MutableLiveData()

    // Contol del botón del paso 5
    var enableStep6: MutableLiveData<Boolean> = MutableLiveData()

    // Contol del botón del paso 6
    var enableLaunchRecovery: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Session id returned by the first server step and sent with the second. It stays empty until
     * step 1 succeeds with a non-null result.
     */
    var idSession: String = ""
    var numPhone: MutableList<Int> = mutableListOf()

    /**
     * When true, the flow starts at `STEP3FRAGMENT` and runs a `DesafioModelAction` before step 1.
     * `getNActiva` then reads its value from persistence instead of from the coordinate card.
     */
    var provision: Boolean = false

    /**
     * All step buttons start disabled. `enableLaunchRecovery` is not set here, so it holds null
     * until `updateSmsCode` runs.
     */
    init {
        rowContactHeaderRotation.value = 0
        expandDropdownContact.value = View.GONE

        enableStep2.value = false
        enableStep3.value = false
        enableStep4.value = false
        enableStep5.value = false
        enableStep6.value = false
    }

    fun setFragmentToNavigate(fragmentToNavigate: Int) {
        this.navigateToFragment.value = Event(fragmentToNavigate)
    }

    /**
     * Toggles the dropdown: it becomes visible with the arrow rotated 180, or gone with rotation
     * 0. If the visibility value is null, nothing changes.
     */
    fun showContactInfo() {
        expandDropdownContact.value?.let {
            if (it != View.VISIBLE) {
                rowContactHeaderRotation.value = 180
                expandDropdownContact.value = View.VISIBLE
            } else {
                rowContactHeaderRotation.value = 0
                expandDropdownContact.value = View.GONE
            }
        }
    }

    fun startPinRecovery() {
        if (provision) {
            navigateToFragment.value = Event(STEP3FRAGMENT)
        } else {
            navigateToFragment.value = Event(STEP1FRAGMENT)
        }
    }

    fun updateCoordinateCard(coordinateCard: MutableList<Int>) {
        this.coordinateCard = coordinateCard
        var coordinateCardValue: String = coordinateCard.pinJoiner()
        var coordinateCardNumber: Int
        // If the digits parse to an Int, the value must also be below 2081000000. For example, a
        // long-enough entry of 2081000000 leaves the button disabled. If parsing throws, for
        // instance on a value too large for Int, only the length is checked.
        enableStep2.value = try {
            coordinateCardNumber = coordinateCardValue.toInt()
            coordinateCard.size >= PINRECOVERY_COORDINATOR_CARD_MIN_LENGTH &&
                (coordinateCardNumber < 2081000000)
        } catch (e : Exception) {
            coordinateCard.size >= PINRECOVERY_COORDINATOR_CARD_MIN_LENGTH
        }
    }

    /**
     * The parameter holds the phone digits despite its name. They are stored in `numPhone` and
     * sent in the step 1 request.
     */
    fun updateNumberPhone(coordinateCard: MutableList<Int>) {
        this.numPhone = coordinateCard
        enableStep3.value = coordinateCard.size >= PINRECOVERY_PHONE_MIN_LENGTH
    }

    /**
     * Stored as `cardNumber` and sent in step 2. The button is enabled only at exactly four
     * entries.
     */
    fun updatePin(incomingPin: MutableList<Int>) {
        this.cardNumber = incomingPin
        enableStep4.value = incomingPin.size == 4
    }

    fun updateExpiryDate(expiryDate: MutableList<Int>) {
        this.expiryDate = expiryDate
        enableStep5.value = expiryDate.size == PINRECOVERY_EXPIRY_DATE_LENGTH
    }

    fun updateCVV(cvv: MutableList<Int>) {
        this.cvv = cvv
        enableStep6.value = cvv.size == PINRECOVERY_CCV_LENGTH
    }

    fun updateSmsCode(smsCode: MutableList<Int>) {
        this.smsCode = smsCode
        enableLaunchRecovery.value = this.smsCode.size == PINRECOVERY_SMS_CODE_LENGTH
    }

    /**
     * Loading is turned on first. With `provision`, a challenge action built from three persisted
     * values must succeed before step 1 runs. If it fails, loading is turned off and
     * `errorHandling` receives the suggested action when there is one.
     */
    fun callPinRecoveryStep1() {
        setLoading(true)
        if (provision) {
            val vo = InicioSesionVO(
                NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NLICENCIA"),
                NetworkIntegrator.getNetworkIntegration().persistenceGetForm("SHARED"),
                NetworkIntegrator.getNetworkIntegration().persistenceGetForm(ModelAction.NACTIVA))
            DesafioModelAction(vo,"",  object : DesafioModelListener {
                override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                    setLoading(false)
                    actionShouldBeDone?.let { errorHandling(it) }
                }

                override fun onSuccessProcessData() {
                    startPinRecoveryStep1()
                }
            }).execute()
        } else {
            startPinRecoveryStep1()
        }
    }

    /**
     * The request carries the provision flag, the `NACTIVA` value and the phone digits. Callbacks
     * use `postValue`, which is allowed from any thread. On success, `idSession` is stored and the
     * flow moves to `STEP6FRAGMENT`. On error, it moves to the KO screen.
     */
    private fun startPinRecoveryStep1() {
        val pinRecoveryTaskModel = PinRecoveryStep1Request(
            provision,
            getNActiva(),
            numPhone.pinJoiner()
        )

        PinRecoveryStep1ModelAction(pinRecoveryTaskModel, object : ErrorModelListener<PinRecoveryModel> {
            override fun onErrorProcessData(error: BaseError) {
                setLoading(false)
                navigateToFragment.postValue(Event(RECOVERY_KO_FRAGMENT))
            }

            override fun onSuccessProcessData(result: PinRecoveryModel?) {
                result?.let {
                    idSession = it.idSesion
                }
                setLoading(false)
                navigateToFragment.postValue(Event(STEP6FRAGMENT))
            }
        }).execute()
    }

    /**
     * Sends the card digits, CVV, expiry date and SMS code along with the `idSession` from step 1.
     * Calling this before step 1 has succeeded sends an empty session id. Success leads to the OK
     * screen and any error leads to the KO screen. In both cases loading is turned off.
     */
    fun callPinRecoveryStep2() {
        val pinRecoveryTaskModel = PinRecoveryStep2Request(
            provision,
            getNActiva(),
            cardNumber.pinJoiner(),
            cvv.pinJoiner(),
            expiryDate.pinJoiner(),
            smsCode.pinJoiner(),
            idSession
        )

        PinRecoveryStep2ModelAction(pinRecoveryTaskModel, object : ErrorModelListener<PinRecoveryModel> {
            override fun onErrorProcessData(error: BaseError) {
                setLoading(false)
                navigateToFragment.postValue(Event(RECOVERY_KO_FRAGMENT))
            }

            override fun onSuccessProcessData(result: PinRecoveryModel?) {
                setLoading(false)
                navigateToFragment.postValue(Event(RECOVERY_OK_FRAGMENT))
            }
        }).execute()
    }

    /**
     * With `provision`, the value comes from persisted storage. Otherwise it is the joined
     * coordinate card digits.
     */
    fun getNActiva(): String? {
        return if (provision)
            NetworkIntegrator.getNetworkIntegration().persistenceGetForm(ModelAction.NACTIVA)
        else
            coordinateCard.pinJoiner()
    }

    /**
     * Wraps true in an Event and posts it so an observer can close the flow.
     */
    fun finishPinRecovery() {
        pinRecoveryComplete.postValue(Event(true))
    }

    /**
     * Posts a restart Event the same way `finishPinRecovery` posts completion.
     */
    fun restartPinRecovery() {
        pinRecoveryRestart.postValue(Event(true))
    }

    /**
     * Screen ids carried in `navigateToFragment` events, numbered 1 to 9 in flow order.
     */
    companion object {
        const val INFO_FRAGMENT = 1
        const val STEP1FRAGMENT = 2
        const val STEP2FRAGMENT = 3
        const val STEP3FRAGMENT = 4
        const val STEP4FRAGMENT = 5
        const val STEP5FRAGMENT = 6
        const val STEP6FRAGMENT = 7
        const val RECOVERY_OK_FRAGMENT = 8
        const val RECOVERY_KO_FRAGMENT = 9
    }
}
