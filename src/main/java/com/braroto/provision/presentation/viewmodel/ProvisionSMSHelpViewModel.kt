/*
 * Asks the backend to run a second-factor step for the provisioned user when the call-me action
 * fires, then tells the screen it is done. actionCallMe turns loading on and picks the enterprise
 * or particular path from ProvisionProvider. Each path reads the alias from stored preferences,
 * maps it into its own request type and runs its use case with a callback. Both outcomes of either
 * use case end loading and post a finished event, so observers of finishedEvent cannot tell
 * success from failure through it.
 */
package com.braroto.provision.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.braroto.provision.domain.enterprise.usecase.PerformEnterpriseSecondFactor
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.braroto.provision.domain.particular.usecase.PerformParticularSecondFactor
import com.braroto.provision.presentation.mapper.enterprise.transformEnterprise
import com.braroto.provision.presentation.mapper.particular.transformParticular
import com.braroto.provision.presentation.models.ProvisionSecondFactorVO
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.core.Result
import com.elroro.core.constants.CoreAnalytics
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils

class ProvisionSMSHelpViewModel(
    private val performParticularSecondFactor: PerformParticularSecondFactor,
    private val performEnterpriseSecondFactor: PerformEnterpriseSecondFactor,
    private val provisionProvider: ProvisionProvider
) : BaseViewModel() {

    /**
     * Backing field written only through setFinished; the public getter exposes it read-only as
     * LiveData.
     */
    private val _finishedEvent = MutableLiveData<Event<Boolean>>()
    val finishedEvent: LiveData<Event<Boolean>>
        get() = _finishedEvent

    private fun performSecondFactorEnterprise() {
        val alias: String = CoreUtils.preferences().getForm("ALIAS")
        val enterpriseSecondFactorRequest: EnterpriseProvisionSecondFactorRequest = transformEnterprise((ProvisionSecondFactorVO(alias)))
        val params = PerformEnterpriseSecondFactor.Params(enterpriseSecondFactorRequest)
        // The callback handles the Response and Error cases; in each, loading is cleared and
        // finishedEvent is posted.
        performEnterpriseSecondFactor(params) { result: Result<EnterpriseProvisionSecondFactorResponse> ->
            when (result) {
                is Result.Response -> {
                    // Analytics records the outcome under one event name: true here, false in the
                    // Error branch below.
                    NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                        "CmdSecondFactorCall",
                        CoreAnalytics.getParamResultadoOperacionOk(true)
                    )
                    setLoading(false)
                    setFinished()
                }
                is Result.Error -> {
                    NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                        "CmdSecondFactorCall",
                        CoreAnalytics.getParamResultadoOperacionOk(false)
                    )
                    setFinished()
                    setLoading(false)
                }
            }
        }
    }

    private fun performSecondFactorParticular() {
        val form: String = CoreUtils.preferences().getForm("ALIAS")
        val secondFactorParams: ParticularProvisionSecondFactorRequest = transformParticular(ProvisionSecondFactorVO(form))
        val params = PerformParticularSecondFactor.Params(secondFactorParams)
        // Unlike the enterprise path, neither outcome here sends an analytics event; otherwise the
        // handling is the same.
        performParticularSecondFactor(params) { result: Result<ParticularProvisionSecondFactorResponse> ->
            when (result) {
                is Result.Response -> {
                    setLoading(false)
                    setFinished()
                }
                is Result.Error -> {
                    setFinished()
                    setLoading(false)
                }
            }
        }
    }

    private fun setFinished() {
        // postValue hands the value to the main thread, so this works even if the use case calls
        // back on a background thread; the payload is true for both success and error.
        _finishedEvent.postValue(Event(true))
    }

    fun actionCallMe() {
        // Loading stays on until the chosen use case's callback runs, which clears it in both
        // outcomes.
        setLoading(true)
        // Both kinds of user send the value stored under "ALIAS" at provisioning.
        if (provisionProvider.isEnterprise())
            performSecondFactorEnterprise()
        else
            performSecondFactorParticular()
    }
}
