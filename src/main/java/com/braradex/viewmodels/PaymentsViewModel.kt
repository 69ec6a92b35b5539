/*
 * Holds the state for paying phone, service and state bills from a chosen account, and runs the
 * payment call for whichever kind currentType names. The chosen Transferible feeds its iban into
 * all three request objects, checkForm validates only the current request, and
 * onContinueButtonClick starts the matching model action. Each action posts a processing flag as
 * true first and as false in both callbacks. On success, whatever paymentSuccessRequest holds at
 * that moment is re-emitted as a one-shot Event, so onPaymentSuccess must fill it first for the
 * screen to get a summary. Operators load lazily on the first getOperatorList call.
 */
package com.braradex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elroro.core.listeners.ErrorModelListener
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.braradex.integration.PaymentsIntegrator
import com.braradex.modelactions.LoadOperatorsModelAction
import com.braradex.modelactions.PhoneBillsPaymentModelAction
import com.braradex.modelactions.ServiceBillsPaymentModelAction
import com.braradex.modelactions.StateBillsPaymentModelAction
import com.braradex.models.OperationTypeModel
import com.braradex.models.OperatorModel
import com.braradex.models.OperatorsListModel
import com.braradex.models.PaymentModel
import com.braradex.models.PaymentSuccessModel
import com.braradex.models.PhoneBillsPaymentRequest
import com.braradex.models.ServiceBillsPaymentRequest
import com.braradex.models.StateBillsPaymentRequest
import com.braradex.utilities.PaymentType

class PaymentsViewModel : BaseViewModel() {
    /**
     * Assigned only inside getOperatorList, so reading this property directly before that call
     * throws.
     */
    lateinit var operatorsList: MutableLiveData<List<OperatorModel>>
    var phoneBillsPaymentRequest = PhoneBillsPaymentRequest()
    var serviceBillsPaymentRequest = ServiceBillsPaymentRequest()
    var stateBillsPaymentRequest = StateBillsPaymentRequest()
    var transferable = MutableLiveData<Transferible>()
    var paymentSuccessRequest = MutableLiveData<PaymentSuccessModel>()
    /**
     * Kept private and exposed read-only through getPaymentSuccess; the Event wrapper lets each
     * completed payment be handled once.
     */
    private val _paymentSuccess = MutableLiveData<Event<PaymentSuccessModel>>()

    var userAccountsList = MutableLiveData<ArrayList<Transferible>>()
    var isValidForm = MutableLiveData<Boolean>()
    var showProcessingDialog = MutableLiveData<Event<Boolean>>()
    var showProcessingOperatorsDialog = MutableLiveData<Event<Boolean>>()

    /**
     * Chooses which request is validated, cleared, paid and summarized; MAIN and any other value
     * fall into the else branches.
     */
    var currentType = PaymentType.MAIN

    /**
     * Shows the operators dialog and hides it on either outcome; a null result leaves the list
     * untouched.
     */
    private fun executeLoadOperators() {
        showProcessingOperatorsDialog.postValue(Event(true))
        LoadOperatorsModelAction(object : ErrorModelListener<OperatorsListModel> {
            override fun onErrorProcessData(error: BaseError) {
                showProcessingOperatorsDialog.postValue(Event(false))
                errorHandling(error)
            }

            override fun onSuccessProcessData(result: OperatorsListModel?) {
                showProcessingOperatorsDialog.postValue(Event(false))
                result?.let { operatorsList.postValue(it.operators) }
            }
        }).execute()
    }

    /**
     * Sends phoneBillsPaymentRequest; the returned PaymentModel is ignored and success re-posts
     * the prepared summary.
     */
    private fun executePhoneBillsPayment() {
        showProcessingDialog.postValue(Event(true))
        PhoneBillsPaymentModelAction(phoneBillsPaymentRequest, object : ErrorModelListener<PaymentModel> {
            override fun onErrorProcessData(error: BaseError) {
                showProcessingDialog.postValue(Event(false))
                errorHandling(error)
            }

            override fun onSuccessProcessData(result: PaymentModel?) {
                showProcessingDialog.postValue(Event(false))
                _paymentSuccess.postValue(Event(paymentSuccessRequest.value))
            }
        }).execute()
    }

    /**
     * Same flow as the phone payment, using serviceBillsPaymentRequest.
     */
    private fun executeServiceBillsPayment() {
        showProcessingDialog.postValue(Event(true))
        ServiceBillsPaymentModelAction(serviceBillsPaymentRequest, object : ErrorModelListener<PaymentModel> {
            override fun onErrorProcessData(error: BaseError) {
                showProcessingDialog.postValue(Event(false))
                errorHandling(error)
            }

            override fun onSuccessProcessData(result: PaymentModel?) {
                showProcessingDialog.postValue(Event(false))
                _paymentSuccess.postValue(Event(paymentSuccessRequest.value))
            }
        }).execute()
    }

    /**
     * Same flow as the phone payment, using stateBillsPaymentRequest.
     */
    private fun executeStateBillsPayment() {
        showProcessingDialog.postValue(Event(true))
        StateBillsPaymentModelAction(stateBillsPaymentRequest, object : ErrorModelListener<PaymentModel> {
            override fun onErrorProcessData(error: BaseError) {
                showProcessingDialog.postValue(Event(false))
                errorHandling(error)
            }

            override fun onSuccessProcessData(result: PaymentModel?) {
                showProcessingDialog.postValue(Event(false))
                _paymentSuccess.postValue(Event(paymentSuccessRequest.value))
            }
        }).execute()
    }

    /**
     * Uses the value setter, so it must run on the main thread; any type outside PHONE, SERVICES
     * and STATE yields false.
     */
    fun checkForm() {
        isValidForm.value = when (currentType) {
            PaymentType.PHONE -> {
                phoneBillsPaymentRequest.isValid()
            }
            PaymentType.SERVICES -> {
                serviceBillsPaymentRequest.isValid()
            }
            PaymentType.STATE -> {
                stateBillsPaymentRequest.isValid()
            }
            else -> false
        }
    }

    /**
     * Replaces only the current type's request with an empty one, which also drops the
     * sourceNumber set by setCurrentUserAccount; the create methods can rebuild it from the
     * selected iban.
     */
    fun clearRequest() {
        when (currentType) {
            PaymentType.SERVICES -> {
                serviceBillsPaymentRequest = ServiceBillsPaymentRequest()
            }
            PaymentType.PHONE -> {
                phoneBillsPaymentRequest = PhoneBillsPaymentRequest()
            }
            PaymentType.STATE -> {
                stateBillsPaymentRequest = StateBillsPaymentRequest()

            }
            else -> {
                // For MAIN or any other type, clears the prepared summary instead.
                paymentSuccessRequest.value = null
            }

        }
    }

    /**
     * Does nothing when no account is selected or its iban is null; otherwise discards any fields
     * already entered.
     */
    fun createPhoneRequest() {
        transferable.value?.iban?.let {
            phoneBillsPaymentRequest = PhoneBillsPaymentRequest(it) }
    }

    fun createServiceRequest() {
        transferable.value?.iban?.let { serviceBillsPaymentRequest = ServiceBillsPaymentRequest(it) }
    }

    fun createStateRequest() {
        transferable.value?.iban?.let { stateBillsPaymentRequest = StateBillsPaymentRequest(it) }
    }

    // Starts loading the operators the first time the list is requested.
    fun getOperatorList(): MutableLiveData<List<OperatorModel>> {
        // The isInitialized check makes the load run once per view model; later calls return the
        // same LiveData.
        if (!this::operatorsList.isInitialized) {
            executeLoadOperators()
            operatorsList = MutableLiveData()
        }
        return operatorsList
    }

    fun getPaymentSuccess(): LiveData<Event<PaymentSuccessModel>> = _paymentSuccess

    /**
     * Types other than the three bill kinds do nothing.
     */
    fun onContinueButtonClick() {
        when (currentType) {
            PaymentType.PHONE -> executePhoneBillsPayment()
            PaymentType.SERVICES -> executeServiceBillsPayment()
            PaymentType.STATE -> executeStateBillsPayment()
            else -> {
            }
        }
    }
    /**
     * Builds the summary from the current request, labelled with a companion constant; for PHONE
     * that is "Teléfono" plus amount, operator, payment type, phone and invoice numbers. The !!
     * throws if no account is selected.
     */
    fun onPaymentSuccess() {
        val paymentSuccess: PaymentSuccessModel = when (currentType) {
            PaymentType.PHONE ->  PaymentSuccessModel(
                transferable.value!!,
                PHONE,
                importeCentimos = phoneBillsPaymentRequest.importeCentimos,
                operator = phoneBillsPaymentRequest.operator,
                typeOfPayment = phoneBillsPaymentRequest.typeOfPayment,
                phoneNumber = phoneBillsPaymentRequest.phoneNumber,
                invoiceNumber = phoneBillsPaymentRequest.invoiceNumber
            )
            PaymentType.SERVICES -> PaymentSuccessModel(
                transferable.value!!,
                SERVICES,
                importeCentimos = serviceBillsPaymentRequest.importeCentimos,
                reference = serviceBillsPaymentRequest.reference,
                entity = serviceBillsPaymentRequest.entity
            )
            // STATE summaries carry only the amount and reference.
            PaymentType.STATE -> PaymentSuccessModel(
                transferable.value!!,
                STATE,
                importeCentimos = stateBillsPaymentRequest.importeCentimos,
                reference = stateBillsPaymentRequest.reference,
            )
            else -> PaymentSuccessModel(
                transferable.value!!,
                SERVICES,
                importeCentimos = serviceBillsPaymentRequest.importeCentimos,
                reference = serviceBillsPaymentRequest.reference,
                entity = serviceBillsPaymentRequest.entity
            )
        }
        // Stored with the value setter, so it is readable at once when a payment callback posts
        // it.
        paymentSuccessRequest.value = paymentSuccess
    }

    /**
     * Lists the origin accounts except the selected one, matched by iban; with nothing selected
     * the compared iban is null, so only accounts whose iban is null drop out.
     */
    fun onUserAccountClick() {
        userAccountsList.value =
            ArrayList(PaymentsIntegrator.paymentsProvider.getOriginTransferibles().filter { it.iban != transferable.value?.iban })
    }

    /**
     * A null selection clears transferable but leaves the requests' source numbers as they were.
     */
    fun setCurrentUserAccount(selectedTransferible: Transferible?) {
        transferable.value = selectedTransferible

        selectedTransferible?.let {

            // A null iban becomes an empty string so each request always holds a non-null source
            // number.
            serviceBillsPaymentRequest.sourceNumber = it.iban.orEmpty()
            phoneBillsPaymentRequest.sourceNumber = it.iban.orEmpty()
            stateBillsPaymentRequest.sourceNumber = it.iban.orEmpty()
        }
    }

    /**
     * A null operator is ignored and the earlier code is kept.
     */
    fun setOperatorSelected(operatorSelected: OperatorModel?) {
        operatorSelected?.let { phoneBillsPaymentRequest.operator = it.operatorCode }
    }

    /**
     * A null operation type is ignored and the earlier code is kept.
     */
    fun setOperatorTypeSelected(operationTypeModel: OperationTypeModel?) {
        operationTypeModel?.let { phoneBillsPaymentRequest.typeOfPayment = it.operationTypeCode }
    }
    /**
     * Labels passed to PaymentSuccessModel to name the kind of bill paid.
     */
    companion object {
        const val PHONE = "Teléfono"
        const val SERVICES = "Servicios"
        const val STATE = "Estado"
    }
}
