/*
 * Runs the PIN login for individual customers: initLogin starts a challenge, and executeLogin then
 * sends an identification request by one of three routes (lite, Talratia-validated normal, or
 * plain normal). The App2App flag is read from the shared App2AppController at initLogin and
 * steers both the route and how results and errors are published. Successful normal logins save
 * the PIN, identification data and any PIN token before posting loginComplete; lite results go to
 * liteLoginComplete or, in App2App, to the App2App events. Errors post errorEvent and clear
 * loading.
 */
package com.braroto.login.presentation.viewmodels.particular

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.app2app.App2AppController
import com.braroto.login.data.particular.remote.mapper.transformApp2AppInfo
import com.braroto.login.domain.DeviceInfo
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.braroto.login.domain.particular.usecases.DoChallengeParticular
import com.braroto.login.domain.particular.usecases.ExecuteIdentificationParticular
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.braroto.talratia_library.listeners.TalratiaPinValidationListener
import com.braroto.talratia_library.security.TalratiaPinValidationCommand
import com.braroto.talratia_library.security.TalratiaSecurityInfoWrapper
import com.braroto.talratia_library.wrapper.TalratiaWrapper
import com.elroro.core.Result
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.Event
import com.elroro.coreutils.SecurityUtils
import com.elroro.coreutils.extensions.pinJoiner

class LoginParticularViewModel(
    private val executeIdentificationParticular: ExecuteIdentificationParticular,
    private val executeIdentificationParticularLite: ExecuteIdentificationParticular,
    val loginProvider: LoginProvider,
    val liteLoginProvider: LiteLoginProvider?,
    private val doChallenge: DoChallengeParticular,
    val deviceInfo: DeviceInfo
) : LoginViewModel(loginProvider, liteLoginProvider = liteLoginProvider) {


    private val token: String by lazy {
        loginProvider.isTokenCapable()
        "TRUE"
    }

    /**
     * In App2App mode the controller's initial link is attached to the request, and both the
     * success and error outcomes go through the App2App handlers instead of the lite ones.
     */
    private fun executeLoginLite(request: IdentificationRequestParticular) {

        if (isApp2App) {
            request.app2appLink = App2AppController.instance.initialLink
        }


        executeIdentificationParticularLite.invoke(ExecuteIdentificationParticular.Params(request)) { result ->
            if (result is Result.Response) {
                if (isApp2App) {
                    loginApp2AppComplete(result.data)
                } else {
                    liteLoginComplete.postValue(Event(result.data))
                }
            } else if (result is Result.Error) {
                // A Result.Error whose error is null posts nothing and leaves loading on.
                result.error?.let { error ->
                    if (isApp2App) {
                        loginApp2AppError(error)
                    } else {
                        handleNormalError(error)
                    }
                }
            }
        }
    }

    private fun executeLoginNormal(request: IdentificationRequestParticular) {
        // The suspicious-library list is set on the request only when it has entries, so an empty
        // result leaves the request field as it was.
        val suspiciousLibraries = SecurityUtils.getSuspiciousLibraries()
        if (suspiciousLibraries.isNotEmpty()) {
            request.suspiciousLibraries = suspiciousLibraries
        }
        request.permissionStates = permissionStates


        executeIdentificationParticular.invoke(ExecuteIdentificationParticular.Params(request)) { result ->
            if (result is Result.Response) {
                val ip = result.data
                // The PIN token is persisted under "PIN_TOKEN" only when the response carries one;
                // the PIN and identification data are saved on every success. Loading is not
                // cleared here.
                ip.pinToken?.let { pinToken ->
                    NetworkIntegrator.getNetworkIntegration()
                        .persistenceStoreForm("PIN_TOKEN", pinToken)
                }
                loginProvider.savePin(request.pin)
                loginProvider.saveIdentificationParticularData(ip)
                loginComplete.postValue(Event(ip))
            } else if (result is Result.Error) {
                result.error?.let { handleNormalError(it) }
            }
        }
    }

    private fun handleNormalError(error: BaseError) {
        errorEvent.postValue(Event(error))
        setLoading(false)
    }

    /**
     * App2App state is reset before either branch, so a later login starts outside App2App.
     * Without app2appInfo the cached session is cleared and resetPin is toggled: a current
     * Event(true) becomes Event(false), while a null current value posts null.
     */
    private fun loginApp2AppComplete(response: IdentificationParticular) {
        resetApp2AppState()
        if (response.app2appInfo != null) {
            _loginApp2AppComplete.postValue(
                Event(
                    response.transformApp2AppInfo()
                )
            )
        } else {
            loginProvider.clearCacheSession()
            _resetPin.postValue(_resetPin.value?.peekContent()?.let { Event(!it) })
            setLoading(false)
        }
    }

    private fun loginApp2AppError(error: BaseError) {
        // A redirect URL in the error map ends App2App and publishes that URL. Otherwise the
        // controller's error counter is increased and App2App is reset once it reaches 3; for
        // example, the third such error resets it and still posts the normal error. A null map
        // goes straight to the normal error path.
        error.error?.let { errorMap ->
            if (errorMap.containsKey(APP2APP_ERROR_REDIRECT_URL)) {
                resetApp2AppState()
                _loginApp2AppError.postValue(
                    Event(
                        errorMap[APP2APP_ERROR_REDIRECT_URL] as String
                    )
                )
            } else {
                App2AppController.instance.aumentaContador()
                if (App2AppController.instance.contadorErrores >= 3) {
                    resetApp2AppState()
                }
                handleNormalError(error)
            }
        } ?: handleNormalError(error)
    }

    private fun prepareTalratiaLoginRequest() {
        // The session is started before the command runs; the request is built only inside
        // onFinish, so the login waits for the PIN validation callback.
        TalratiaWrapper.getInstance().initSession(false)
        TalratiaPinValidationCommand(object :
            TalratiaPinValidationListener() {
            override fun onFinish(pinpointEventID: String?) {
                val request = IdentificationRequestParticular(
                    pinJoiner(pin),
                    biometricAccess = fingerprintActivated.value,
                    actualDeviceInfo = deviceInfo,
                    notificationToken = loginProvider.getFirebaseToken() ?: "",
                    notificationAppId = loginProvider.getNotificationAPPID(),
                    supportedNotification = loginProvider.getSupportedNotifications(),
                    token = token
                )

                // Talratia fields are filled only when an event id came back; otherwise the
                // request goes without them.
                pinpointEventID?.let { eventId ->
                    request.talratiaPinpointEventSend = "login"
                    request.talratiaPinpointEventID = eventId
                    // Replaces the request's deviceInfo with Talratia's security info, separate
                    // from actualDeviceInfo, which keeps the deviceInfo passed to the constructor.
                    request.deviceInfo = TalratiaSecurityInfoWrapper.getSecurityInfo()
                }
                executeLoginNormal(request)
            }
        }).execute("ValidacionPIN")

    }

    private fun resetApp2AppState() {
        App2AppController.instance.initState()
        isApp2App = false
    }

    override fun executeLogin() {

        // The lite, Talratia and plain routes all build the same request fields; only the Talratia
        // route adds pinpoint data, and only the plain and Talratia routes add suspicious
        // libraries and permission states.
        changeLoadingText.postValue(Event(true))

        if (!shouldExecuteNormalLogin()) {
            executeLoginLite(
                IdentificationRequestParticular(
                    pinJoiner(pin),
                    biometricAccess = fingerprintActivated.value,
                    actualDeviceInfo = deviceInfo,
                    notificationToken = loginProvider.getFirebaseToken() ?: "",
                    notificationAppId = loginProvider.getNotificationAPPID(),
                    supportedNotification = loginProvider.getSupportedNotifications(),
                    token = token
                )
            )
        } else {
            if (loginProvider.useTalratia()) {
                prepareTalratiaLoginRequest()
            } else {
                executeLoginNormal(
                    IdentificationRequestParticular(
                        pinJoiner(pin),
                        biometricAccess = fingerprintActivated.value,
                        actualDeviceInfo = deviceInfo,
                        notificationToken = loginProvider.getFirebaseToken() ?: "",
                        notificationAppId = loginProvider.getNotificationAPPID(),
                        supportedNotification = loginProvider.getSupportedNotifications(),
                        token = token
                    )
                )
            }
        }

    }

    override fun initLogin() {
        setLoading(true)
        // The App2App flag is captured here once per login attempt, so executeLogin and the result
        // handlers see the value from this moment until resetApp2AppState clears it.
        isApp2App = App2AppController.instance.isApp2AppProcess
        doChallenge()
    }

    fun doChallenge() {

        // The challenge result is delivered to onChallengeProperty from the base class, not
        // handled in this class.
        doChallenge.invoke(
            DoChallengeParticular.Params(createInicioSesionVO(), pinJoiner(pin)),
            onChallengeProperty
        )
    }

    /**
     * App2App always takes the lite route. Otherwise normal login is chosen when there is no lite
     * provider or deep link, when PIN fails exceed the lite retry limit (with a limit of 3, 4
     * fails forces normal and 3 does not), or when the provider is not pago seguro.
     */
    private fun shouldExecuteNormalLogin() =
        if (isApp2App) {
            false
        } else {
            liteLoginProvider == null ||
                    deepLink == null ||
                    liteLoginProvider!!.getPinFails() > liteLoginProvider!!.maxRetriesLoginLite() ||
                    !liteLoginProvider!!.isPagoSeguro()
        }

    /**
     * Set only by initLogin and cleared by resetApp2AppState; read by the route choice and the
     * lite result handler.
     */
    private var isApp2App = false

    companion object {
        const val FORCE_CHANGE_PIN = "forceChangePin"
        const val ADVERTISING_PARAMS = "advertisingParameters"
        /**
         * Key looked up in the App2App error map; its value is cast to String and published as the
         * redirect target.
         */
        const val APP2APP_ERROR_REDIRECT_URL = "APP2APP_ERROR_REDIRECT_URL"
    }

}
