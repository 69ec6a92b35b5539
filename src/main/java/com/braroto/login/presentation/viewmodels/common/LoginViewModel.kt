/*
 * Shared base view model for the login screens. It holds the current PIN and device details and
 * exposes LiveData events that the UI observes. A PIN arrives through pinCompleted,
 * fingerprintLogin or loginClick, and each of these routes into initLogin. onChallengeProperty
 * hands out a callback that continues with executeLogin on success. Both hooks are empty here, so
 * subclasses define the actual login. Several streams keep a mutable backing field beside a
 * read-only LiveData getter.
 */
package com.braroto.login.presentation.viewmodels.common

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.app2app.vo.App2AppInfoVO
import com.braroto.login.domain.common.model.Identification
import com.braroto.login.domain.particular.model.PermissionState
import com.braroto.login.presentation.model.LoginTypeVO
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.elroro.core.Result
import com.elroro.core.models.LoginLinkData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.extensions.convertStringToIntList
import com.elroro.coreutils.extensions.default

/**
 * Both providers may be null. Every use goes through a safe call or a let, so a missing provider
 * only changes defaults, such as the PIN length of 4 and regain-access being false.
 */
open class LoginViewModel(
    private val loginProvider: LoginProvider?,
    private val liteLoginProvider: LiteLoginProvider?
) : BaseViewModel() {

    /**
     * Internal so subclasses in the module can post to it; observers use the read-only
     * navigateToOverviewEvent.
     */
    internal val _navigateToOverviewEvent: MutableLiveData<Event<LoginLinkData>> = MutableLiveData()

    var deepLink: Uri? = null

    /**
     * Replaced wholesale on each pinCompleted call, including incomplete ones, so it always
     * reflects what is currently typed.
     */
    var pin: List<Int> = ArrayList()

    var deviceDensity: String = ""

    @Suppress("MemberVisibilityCanBePrivate")
    var screenSize: String = ""

    var permissionStates: List<PermissionState>? = null

    val changeLoadingText: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val loginComplete: MutableLiveData<Event<Identification>> = MutableLiveData()

    val liteLoginComplete: MutableLiveData<Event<Identification>> = MutableLiveData()

    val pinRecoveryEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val showPin: MutableLiveData<Event<Boolean>> = MutableLiveData()

    var canLogIn: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)

    /**
     * No-op hooks in the base class: pinCompleted, fingerprintLogin and loginClick call initLogin,
     * and onChallenge calls executeLogin on success.
     */
    open fun initLogin() {}

    open fun executeLogin() {}

    var fingerprintDialogEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    var fingerprintActivated: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().default(false)

    var _goToProvision: MutableLiveData<Event<Unit>> = MutableLiveData()

    private val _showLoginRegainAccess: MutableLiveData<Boolean> = MutableLiveData()

    val _loginApp2AppComplete: MutableLiveData<Event<App2AppInfoVO>> = MutableLiveData()

    /**
     * Starts with a non-empty Event(false), so observers receive a value as soon as they attach.
     */
    val _resetPin = MutableLiveData(Event(false))

    val _loginApp2AppError: MutableLiveData<Event<String>> = MutableLiveData()

    init {
        // Computed once at construction. A null provider yields false, because null never equals
        // Particular.
        _showLoginRegainAccess.value = loginProvider?.loginType == LoginTypeVO.Particular
    }

    fun checkIfCanLogIn() {
        // For example, 3 digits gives false, 4 and 6 give true, and 7 gives false. postValue lets
        // this be called off the main thread.
        canLogIn.postValue(pin.size in 4..6)
    }

    /**
     * Reads three persisted forms and passes them in the constructor's order (licence, shared,
     * active), which differs from the read order.
     */
    fun createInicioSesionVO(): InicioSesionVO {
        val nactiva =
            NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NACTIVA")
        val nlicencia =
            NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NLICENCIA")
        val shared =
            NetworkIntegrator.getNetworkIntegration().persistenceGetForm("SHARED")

        return InicioSesionVO(
            nlicencia,
            shared,
            nactiva
        )
    }

    /**
     * Exposes the private lambda so callers can pass it as a completion callback for the challenge
     * step.
     */
    val onChallengeProperty: (result: Result<Unit>) -> Unit
        get() = onChallenge

    private val onChallenge: (result: Result<Unit>) -> Unit = { result ->
        when (result) {
            is Result.Response -> executeLogin()
            is Result.Error -> {
                // Loading is turned off before the error is posted, and a null error posts
                // nothing.
                setLoading(false)
                result.error?.let {
                    errorEvent.postValue(Event(it))
                }
            }
        }
    }

    fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
        pin = incomingPin
        if (isComplete) {
            initLogin()
        }
    }

    fun fingerprintLogin(savedPin: String) {
        // Converts the saved string to digits and skips the completeness check that pinCompleted
        // applies.
        pin = savedPin.convertStringToIntList()
        initLogin()
    }

    fun pinRecovery() {
        loginProvider?.registerEvent("AccItemLogInNoPuedoAcceder")
        pinRecoveryEvent.postValue(Event(true))
    }

    /**
     * Only counts a failure when the lite provider exists and reports pago seguro. The fail count
     * is compared with the maximum only while a deep link is pending. For example, with a maximum
     * of 3, the third failure brings the count to 3, so the provider is cleaned and the deep link
     * dropped.
     */
    fun handleErrorPagoSeguro() {
        liteLoginProvider?.let {
            if (!it.isPagoSeguro()) {
                return
            }
            it.incrementPinFail()
            deepLink?.let {
                val maxRetries = liteLoginProvider.maxRetriesLoginLite()
                val pinErrors = liteLoginProvider.getPinFails()
                if (pinErrors >= maxRetries) {
                    liteLoginProvider.clean()
                    deepLink = null
                }
            }
        }
    }

    fun loginClick() {
        initLogin()
    }

    fun showFingerprintDialog() {
        fingerprintDialogEvent.setValue(Event(true))
    }

    fun setFingerprintActivated(activated: Boolean) {
        fingerprintActivated.setValue(activated)
    }

    fun onErrorLogin() {
        handleErrorPagoSeguro()
    }

    fun onStart(
        screenSize: String,
        deviceDensity: String,
        permissionStates: List<PermissionState>? = null
    ) {
        // Uses a direct value assignment rather than postValue, so onStart must run on the main
        // thread.
        isLoading.value = false
        this.screenSize = screenSize
        this.deviceDensity = deviceDensity
        this.permissionStates = permissionStates
    }

    val navigateToOverviewEvent: LiveData<Event<LoginLinkData>>
        get() = _navigateToOverviewEvent

    val goToProvision: LiveData<Event<Unit>>
        get() = _goToProvision

    val showLoginRegainAccess: LiveData<Boolean>
        get() = _showLoginRegainAccess

    val loginApp2AppComplete: LiveData<Event<App2AppInfoVO>>
        get() = _loginApp2AppComplete

    val resetPin: LiveData<Event<Boolean>>
        get() = _resetPin

    val loginApp2AppError: LiveData<Event<String>>
        get() = _loginApp2AppError

    fun getPinLength(): Int {
        // The fallback of 4 equals the lower bound that checkIfCanLogIn accepts.
        return loginProvider?.getPinLength() ?: 4
    }
}
