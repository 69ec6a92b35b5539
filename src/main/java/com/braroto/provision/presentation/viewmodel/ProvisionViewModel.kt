/*
 * Runs a card provisioning flow in steps: the UI writes card number, PIN and SMS code into public
 * MutableLiveData inputs and observes read-only LiveData outputs for loading, navigation, errors
 * and results. provisionInit and provisionCheck each ask ProvisionProvider.isEnterprise to choose
 * between the enterprise and particular use cases, map the inputs through a mapper into the use
 * case params, and handle the Result in a callback. A successful init stores values through
 * NetworkIntegrator and moves to step 4. A check whose result equals resultOk stores more values,
 * marks provisioning completed and posts true on resultCheckCodeSMS.
 */
package com.braroto.provision.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseCheck
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseInit
import com.braroto.provision.domain.particular.usecase.PerformParticularCheck
import com.braroto.provision.domain.particular.usecase.PerformParticularInit
import com.braroto.provision.presentation.mapper.enterprise.transformEnterprise
import com.braroto.provision.presentation.mapper.particular.transformParticular
import com.braroto.provision.presentation.models.ProvisionCheckVO
import com.braroto.provision.presentation.models.ProvisionInitVO
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.CoreUtils
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.base.PopupModel

/**
 * The four use cases and ProvisionProvider are injected through the constructor, and the provider
 * is also read once in init for device text and the step 1 button flag.
 */
class ProvisionViewModel(
    private val performEnterpriseInit: PerformEnterpriseInit,
    private val performParticularInit: PerformParticularInit,
    private val performEnterpriseCheck: PerformEnterpriseCheck,
    private val performParticularCheck: PerformParticularCheck,
    private val provisionProvider: ProvisionProvider
) : BaseViewModel() {

    // INPUTS
    val cardNumber: MutableLiveData<String> = MutableLiveData()
    /**
     * On the enterprise path this value is sent as the employee number to init and is not sent to
     * check at all.
     */
    val accessPIN: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as emptyCode and goes back to it through clearOTPCode, so an untouched field holds
     * six underscores rather than null.
     */
    val smsOTP: MutableLiveData<String> = MutableLiveData()

    // OUTPUTS
    private val _deviceModel: MutableLiveData<String> = MutableLiveData()
    /**
     * Set to true synchronously when an init starts and set to false from the use case callback.
     */
    private val _showLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val _urlEvent: MutableLiveData<Event<String>> = MutableLiveData()
    private val _errorMessage: MutableLiveData<PopupModel> = MutableLiveData()
    private val _navigateToFragment: MutableLiveData<Event<Int>> = MutableLiveData()
    private val _navigateToProvision: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val _navigateToSMSHelp: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Holds the last successful init response, posted before the step 4 navigation event in both
     * init paths.
     */
    private val _provisionInitResponse: MutableLiveData<ProvisionInitResponse> = MutableLiveData()
    private val _resultInitError: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val _resultCheckCodeSMS: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Read only once, at construction, so later changes in the provider are not reflected here.
     */
    private val _isNoButtonStep1Visible: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Joins three provider values with single spaces, so a manufacturer "A", brand "B" and
        // model "C" give "A B C".
        _deviceModel.value =
            "${provisionProvider.getDeviceManufacturer()} ${provisionProvider.getDeviceBrand()} ${provisionProvider.getDeviceModel()}"
        smsOTP.value = emptyCode
        _isNoButtonStep1Visible.value = provisionProvider.showNoButtonInStep1()
    }

    val deviceModel: LiveData<String>
        get() = _deviceModel
    val errorMessage: LiveData<PopupModel>
        get() = _errorMessage
    val navigateToFragment: LiveData<Event<Int>>
        get() = _navigateToFragment
    val navigateToProvision: LiveData<Event<Boolean>>
        get() = _navigateToProvision
    val navigateToSMSHelp: LiveData<Event<Boolean>>
        get() = _navigateToSMSHelp
    val provisionInitResponse: LiveData<ProvisionInitResponse>
        get() = _provisionInitResponse
    val resultCheckCodeSMS: LiveData<Event<Boolean>>
        get() = _resultCheckCodeSMS
    val resultInitError: LiveData<Event<Boolean>>
        get() = _resultInitError
    val showLoading: LiveData<Boolean>
        get() = _showLoading

    val urlEvent: LiveData<Event<String>>
        get() = _urlEvent

    /**
     * Resets the code to the emptyCode placeholder instead of null, which matches the value set at
     * construction.
     */
    fun clearOTPCode() {
        smsOTP.value = emptyCode
    }

    fun navigateToProvision() {
        _navigateToProvision.value = Event(true)
    }

    /**
     * Logs an analytics event only when action equals EVENT_REGISTER, but always forwards the
     * action on urlEvent.
     */
    fun openURL(action: String) {
        if (action.equals(EVENT_REGISTER)) {
            CoreUtils.registrarEvento("AccItemProvisionContratarTarjeta")
        }
        _urlEvent.value = Event(action)
    }

    /**
     * Uses postValue, unlike setFragmentToNavigate, so it may be called from a background thread.
     */
    fun pinSuccessful() {
        _navigateToFragment.postValue(Event(STEP5FRAGMENT))
    }

    /**
     * A null input becomes an empty string before it reaches the mapper. Enterprise checks send
     * only the card and the SMS code, while particular checks also send the PIN.
     */
    fun provisionCheck() {
        if (provisionProvider.isEnterprise()) {
            provisionCheckEnterprise(cardNumber.value ?: "", smsOTP.value ?: "")
        } else {
            provisionCheckParticular(cardNumber.value ?: "", accessPIN.value ?: "", smsOTP.value ?: "")
        }
    }

    /**
     * Both branches read the same two inputs, and the enterprise branch treats accessPIN as an
     * employee number.
     */
    fun provisionInit() {
        if (provisionProvider.isEnterprise()) {
            provisionInitEnterprise(cardNumber.value ?: "", accessPIN.value ?: "")
        } else {
            provisionInitParticular(cardNumber.value ?: "", accessPIN.value ?: "")
        }
    }

    /**
     * Only step 3 logs an analytics event, and every value is forwarded unchanged on
     * navigateToFragment.
     */
    fun setFragmentToNavigate(fragmentToNavigate: Int) {
        if (fragmentToNavigate == STEP3FRAGMENT) {
            CoreUtils.registrarEvento("AccItemProvisionEmpezar")
        }
        _navigateToFragment.value = Event(fragmentToNavigate)
    }

    fun smsHelp() {
        CoreUtils.registrarEvento("AccItemProvisionCodigoSMSProblema")
        _navigateToSMSHelp.value = Event(true)
    }

    /**
     * No loading state is shown for checks. Every outcome, success, a non-OK result or an error,
     * ends with exactly one post on resultCheckCodeSMS.
     */
    private fun provisionCheckEnterprise(cardNumber: String, smsOTP: String) {
        val params =
            PerformEnterpriseCheck.Params(transformEnterprise(ProvisionCheckVO(cardNumber, smsOTP = smsOTP)))
        performEnterpriseCheck.invoke(params) { data ->
            when (data) {
                is Result.Response -> {
                    val response = data.data
                    // Only an "OK" result stores values and posts success; any other result posts
                    // failure on resultCheckCodeSMS.
                    if (response.result == resultOk) {
                        // Requires response.licence as text to have at least 10 characters. For
                        // "ABCDEFGHIJKLMNOP", NLICENCIA gets "ABCDEFGHIJ".
                        NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                            "NLICENCIA",
                            response.licence.toString().substring(0, 10)
                        )
                        // When shared is null or blank, SHARED is cut from characters 10 to 15 of
                        // the licence text, "KLMNOP" in the same example, so the text then needs
                        // at least 16 characters.
                        if (response.shared.isNullOrBlank()) {
                            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                                "SHARED",
                                response.licence.toString().substring(10, 16)
                            )
                        } else {
                            NetworkIntegrator.getNetworkIntegration()
                                .persistenceStoreForm("SHARED", response.shared)
                        }
                        // AVISO is written only when an advice value is present, so an earlier
                        // stored value is left as it was otherwise.
                        if (!response.advice.isNullOrBlank()) {
                            NetworkIntegrator.getNetworkIntegration()
                                .persistenceStoreForm("AVISO", response.advice)
                        }
                        // Runs after all the stores and before the success post, so observers of
                        // the true result see provisioning already completed.
                        provisionProvider.setProvisionCompleted()
                        _resultCheckCodeSMS.postValue(Event(true))
                    } else {
                        _resultCheckCodeSMS.postValue(Event(false))
                    }
                }
                is Result.Error -> {
                    // Network or use case errors are reported the same way as a non-OK result, as
                    // false.
                    _resultCheckCodeSMS.postValue(Event(false))
                }
            }
        }
    }

    /**
     * Mirrors provisionCheckEnterprise step for step, differing only in that the PIN goes into
     * ProvisionCheckVO.
     */
    private fun provisionCheckParticular(cardNumber: String, accessPIN: String, smsOTP: String) {
        val params =
            PerformParticularCheck.Params(transformParticular(ProvisionCheckVO(cardNumber, accessPIN, smsOTP)))
        performParticularCheck.invoke(params) { data ->
            when (data) {
                is Result.Response -> {
                    val response = data.data
                    if (response.result == resultOk) {
                        NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                            "NLICENCIA",
                            response.licence.toString().substring(0, 10)
                        )
                        if (response.shared.isNullOrBlank()) {
                            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                                "SHARED",
                                response.licence.toString().substring(10, 16)
                            )
                        } else {
                            NetworkIntegrator.getNetworkIntegration()
                                .persistenceStoreForm("SHARED", response.shared)
                        }
                        if (!response.advice.isNullOrBlank()) {
                            NetworkIntegrator.getNetworkIntegration()
                                .persistenceStoreForm("AVISO", response.advice)
                        }
                        provisionProvider.setProvisionCompleted()
                        _resultCheckCodeSMS.postValue(Event(true))
                    } else {
                        _resultCheckCodeSMS.postValue(Event(false))
                    }
                }
                is Result.Error -> {
                    _resultCheckCodeSMS.postValue(Event(false))
                }
            }
        }
    }

    private fun provisionInitEnterprise(cardNumber: String, employeeNumber: String) {
        // Uses setValue, so provisionInit must be called on the main thread. The callback below
        // uses postValue instead.
        _showLoading.value = true
        val params =
            PerformEnterpriseInit.Params(transformEnterprise(ProvisionInitVO(cardNumber, employeeNumber)))
        performEnterpriseInit.invoke(params) { data ->
            when (data) {
                is Result.Response -> {
                    val response = data.data
                    // Every Response counts as success here: unlike check, no result field is
                    // compared before storing and navigating.
                    _provisionInitResponse.postValue(response)
                    // The card number is trimmed before storage but is sent to the use case
                    // untrimmed.
                    NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("ALIAS", cardNumber.trim())
                    // A null nactiva is stored as an empty string rather than skipped.
                    NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("NACTIVA", response.nactiva ?: "")
                    // Stores the length of the second input as text, so "1234" gives "4", and only
                    // when MSISDN is non-empty.
                    if (!response.MSISDN.isNullOrEmpty()) {
                        NetworkIntegrator.getNetworkIntegration()
                            .persistenceStoreForm("PIN_LENGTH", employeeNumber.length.toString())
                    }
                    _showLoading.postValue(false)
                    // Posted last, after loading is cleared, so the next step is reached only once
                    // the stores are done.
                    _navigateToFragment.postValue(Event(STEP4FRAGMENT))
                }
                is Result.Error -> {
                    val error = data.error
                    // The error event and the loading reset are posted only when the Result
                    // carries a non-null error object.
                    error?.let {
                        "Ha habido un error => ${error.action}"
                        _resultInitError.postValue(Event(true))
                        _showLoading.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Same flow as provisionInitEnterprise, with the PIN taking the employee number's role in the
     * VO and in PIN_LENGTH.
     */
    private fun provisionInitParticular(cardNumber: String, pin: String) {
        _showLoading.value = true
        val params = PerformParticularInit.Params(transformParticular(ProvisionInitVO(cardNumber, pin)))
        performParticularInit.invoke(params) { data ->
            when (data) {
                is Result.Response -> {
                    val response = data.data
                    _provisionInitResponse.postValue(response)
                    NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("ALIAS", cardNumber.trim())
                    NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("NACTIVA", response.nactiva ?: "")
                    if (!response.MSISDN.isNullOrEmpty()) {
                        NetworkIntegrator.getNetworkIntegration()
                            .persistenceStoreForm("PIN_LENGTH", pin.length.toString())
                    }
                    _showLoading.postValue(false)
                    _navigateToFragment.postValue(Event(STEP4FRAGMENT))
                }
                is Result.Error -> {
                    val error = data.error
                    error?.let {
                        "Ha habido un error => ${error.action}"
                        _resultInitError.postValue(Event(true))
                        _showLoading.postValue(false)
                    }
                }
            }
        }
    }

    val isNoButtonStep1Visible: LiveData<Boolean>
        get() = _isNoButtonStep1Visible

    /**
     * The step numbers are the Int payloads sent on navigateToFragment, and the two EVENT strings
     * are action values compared in openURL.
     */
    companion object {
        const val resultOk = "OK"
        /**
         * Six underscore characters used as the blank SMS code value.
         */
        const val emptyCode = "______"
        const val STEP1FRAGMENT = 1
        const val STEP3FRAGMENT = 3
        const val STEP4FRAGMENT = 4
        const val STEP5FRAGMENT = 5
        const val EVENT_FIND_OUT_MORE = "ProvisionViewModel.FindOutMore"
        const val EVENT_REGISTER = "ProvisionViewModel.RegisterEvent"
    }
}
