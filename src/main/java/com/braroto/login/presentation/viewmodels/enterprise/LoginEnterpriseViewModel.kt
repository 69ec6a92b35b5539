/*
 * Runs the enterprise login flow. initLogin either migrates credentials left by an older install
 * and then runs the challenge, or runs the challenge directly. executeLogin sends the
 * identification request through a Talratia pin validation command and, on success, stores the
 * pin, user and contracts before posting loginComplete. After a contract is chosen,
 * sendContractsStats logs it and onSendContractsStat posts overview navigation data. Use-case
 * results arrive through listener lambdas and are passed on as posted events.
 */
package com.braroto.login.presentation.viewmodels.enterprise

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.login.domain.DeviceInfo
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.braroto.login.domain.enterprise.usecases.DoChallengeEnterprise
import com.braroto.login.domain.enterprise.usecases.ExecuteIdentificationEnterprise
import com.braroto.login.domain.enterprise.usecases.ExecuteProvisionMigration
import com.braroto.login.domain.enterprise.usecases.SendContractStatsLogin
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.provider.LoginProvider
import com.elroro.core.constants.CoreAnalytics
import com.braroto.talratia_library.security.TalratiaPinValidationCommand
import com.braroto.talratia_library.wrapper.TalratiaWrapper
import com.elroro.core.Result
import com.elroro.core.models.LoginLinkData
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.SecurityUtils
import com.elroro.coreutils.extensions.pinJoiner

/**
 * pin, fingerprintActivated, deviceDensity, screenSize and the posted event holders are used here
 * without being declared, so they come from LoginViewModel.
 */
class LoginEnterpriseViewModel(
    val executeIdentificationEnterprise: ExecuteIdentificationEnterprise,
    val executeProvisionMigration: ExecuteProvisionMigration,
    val sendContractStatsLogin: SendContractStatsLogin,
    val loginProvider: LoginProvider,
    val doChallenge: DoChallengeEnterprise,
    val deviceInfo: DeviceInfo,
    ) : LoginViewModel(loginProvider, null) {

    companion object {
        const val ADVERTISING_PARAMS = "advertisingParameters"
        const val FORCE_CHANGE_PIN = "forceChangePin"
    }

    /**
     * This is public and is also called after a successful migration; its result goes to the
     * inherited onChallengeProperty listener.
     */
    fun doChallenge() {
        val params = DoChallengeEnterprise.Params(
            inicioSesionVO = createInicioSesionVO(),
            pinMovil = pinJoiner(pin)
        )
        doChallenge.invoke(params, onResultListener = onChallengeProperty)
    }

    private fun doProvisionMigration() {
        // A missing old user or token is sent as an empty string rather than null.
        val dataOldToken = ProvisionMigrationRequestEnterprise(
            usuario = loginProvider.getOldUser() ?: "",
            pinMovil = pinJoiner(pin),
            tokenOtp = loginProvider.getOldToken() ?: "",
            deviceInfo = deviceInfo
        )
        val params = ExecuteProvisionMigration.Params(dataOldToken)
        executeProvisionMigration.invoke(params, onResultListener = { result ->
            loginProvider.removeOldDataApp()
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionEmpresasMigracion", CoreAnalytics.getParamResultadoOperacionOk(result is Result.Response))
            when (result) {
                is Result.Response -> {
                    onProvisionMigrationSuccess(result.data)
                    // The challenge runs only after the migration values have been stored.
                    doChallenge()
                }
                is Result.Error -> {
                    // A failed migration sends the user to provisioning, and no challenge is run.
                    _goToProvision.postValue(Event(Unit))
                }
            }
        })
    }

    override fun initLogin() {
        // Loading is switched on before either branch starts.
        setLoading(true)
        if (loginProvider.hasOldDataFromVersion()) {
            doProvisionMigration()
        } else {
            doChallenge()
        }
    }

    override fun executeLogin() {
        changeLoadingText.postValue(Event(true))
        executeLoginWithTalratia()
    }

    private fun executeLoginWithTalratia() {
        // The session is started before the command is built and executed.
        TalratiaWrapper.getInstance().initSession(false)
        // The block receives the Talratia event id, which may be null; the request is built inside
        // it so the id can be attached before identification is sent.
        val talratiaPinValidationCommand = TalratiaPinValidationCommand {
            val dataLoginRequest = IdentificationRequestEnterprise(
                pin = pinJoiner(pin),
                biometricAccess = fingerprintActivated.value,
                notificationAppId = loginProvider.getNotificationAPPID(),
                notificationToken = loginProvider.getFirebaseToken(),
                supportedNotifications = loginProvider.getSupportedNotifications(),
                deviceDensity = deviceDensity,
                screenSize = screenSize,
                deviceInfo = deviceInfo
            )
            // Without an id both Talratia fields are left unset.
            if (it != null) {
                dataLoginRequest.talratiaPinpointEventSend = "login"
                dataLoginRequest.talratiaPinpointEventID = it
            }
            executeLoginTalratia(dataLoginRequest)
        }
        // The identification request is sent only when the command invokes the block above.
        talratiaPinValidationCommand.execute("EmpresaIdentificacion")
    }

    private fun executeLoginTalratia(request: IdentificationRequestEnterprise) {
        val suspiciousLibraries = SecurityUtils.getSuspiciousLibraries()
        // The field is set only when something was found, so an empty list leaves the request
        // unchanged.
        if (suspiciousLibraries.isNotEmpty()) {
            request.suspiciousLibraries = suspiciousLibraries
        }
        val params = ExecuteIdentificationEnterprise.Params(request)
        executeIdentificationEnterprise.invoke(params, onResultListener = { result ->
            when (result) {
                is Result.Response -> {
                    // The data is stored before loginComplete is posted, so observers of that
                    // event run after it is saved.
                    loginProvider.savePin(pinJoiner(pin))
                    loginProvider.saveUserData(result.data.userName)
                    loginProvider.saveContractListSaveIdentificationEnterprise(result.data)
                    loginComplete.postValue(Event(result.data))
                }
                is Result.Error -> {
                    // An Error with a null payload posts nothing.
                    result.error?.let { errorEvent.postValue(Event(it)) }
                }
            }
        })
    }

    private fun onProvisionMigrationSuccess(response: ProvisionMigrationEnterprise) {
        val sizeFormId = response.cgid.length
        // cgid is stored under NACTIVA only when it is non-empty.
        if (sizeFormId > 0) {
            CoreUtils.preferences().storeForm("NACTIVA", response.cgid)
        }
        if(response.nlicencia.length > 0){
            // The first 10 characters are stored as the licence, the next 6 as the shared value
            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("NLICENCIA",response.nlicencia.substring(0,10))
            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("SHARED", response.nlicencia.substring(10,16))
        }
        if (!response.warning.isNullOrEmpty()) {
            // Only the warning message is stored.
            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("AVISO", response.warning.orEmpty())
        }
    }

    /**
     * On success, the last-access dates are saved only when a user name is already stored. The
     * internal campaign URL wins over the advertising URL. For example, if both are present, only
     * deepLink is set and urlAd stays unset.
     */
    val onSendContractsStat: (Result<EnterpriseContractLog>) -> Unit = { result ->
        val oldUsername = loginProvider.getUserName()
        val data = LoginLinkData()
        when (result) {
            is Result.Response -> {
                oldUsername?.let { loginProvider.saveUserData(it, result.data.dateLastAccess, result.data.dateTimeLastAccess) }
                val internalCampaignUrl = result.data.internalCampaignUrl
                if (internalCampaignUrl != null) {
                    data.deepLink = internalCampaignUrl
                } else {
                    data.urlAd = result.data.advertising?.url
                }

                // navigateToOverview is posted even when both URLs are null, with an empty
                // LoginLinkData.
                _navigateToOverviewEvent.postValue(Event(data))
            }
            is Result.Error -> {
                // Errors go to the inherited errorHandling, and a null error is ignored.
                result.error?.let { errorHandling(it) }
            }
        }
    }

    fun sendContractsStats(contract: ClientContract) {
        sendContractStatsLogin.invoke(
            params = SendContractStatsLogin.Params(EnterpriseContractLogRequest(clientContractId = contract.idClientContract, hash = null)),
            onResultListener = onSendContractsStat
        )
    }
}
