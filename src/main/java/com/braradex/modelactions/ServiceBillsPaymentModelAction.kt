/*
 * Sends a service bill payment built from a ServiceBillsPaymentRequest, passing origin, reference,
 * entity code and amount, and reports a PaymentModel or an error to the listener. The calls in
 * execute run in this order: initRequest, the parameters, optional risk-signing data, then
 * sendRequest. Replies arrive through onProcessData or onProcessError, and both record a
 * CmdServiceBillsPayment analytics event. On a parsed success, the shared CoreUtils cache is
 * cleared before the listener is notified.
 */
package com.braradex.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.extensions.extractPopup
import com.braradex.models.PaymentModel
import com.braradex.models.ServiceBillsPaymentRequest

import java.util.Hashtable

/**
 * Model Action to process service bills payment
 */
class ServiceBillsPaymentModelAction(
    private val serviceBillsPaymentRequest: ServiceBillsPaymentRequest,
    private val listener: ErrorModelListener<PaymentModel>
) :
    ModelAction() {
    companion object {
        const val TALRATIA_PINPOINT_EVENT_ID = "TALRATIA_PINPOINT_EVENT_ID"
        const val TALRATIA_PINPOINT_EVENT_SEND = "TALRATIA_PINPOINT_EVENT_SEND"

        const val PRIVATE_LOG_TAG = "ServiceBillsPayment"

        /**
         * Send parameters names
         */
        const val PARAM_REFERENCIA = "REFERENCIA"
        const val PARAM_ENTITY = "CODIGO_ENTIDAD"
        const val PARAM_IMPORTE = "IMPORTE"
        const val PARAM_IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val PARAM_ORIGEN = "ORIGEN"
    }


    init {
        commandName = "PagoRecibosServiciosPT"
    }

    /**
     * Logs the failure event and passes on the action to take, together with the popup extracted
     * from the response.
     */
    override fun onProcessError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdServiceBillsPayment",
            CoreAnalytics.getParamResultadoOperacionOk(false)
        )
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }


    override fun execute() {
        super.initRequest()

        addParam(PARAM_ORIGEN, serviceBillsPaymentRequest.sourceNumber)
        addParam(PARAM_REFERENCIA, serviceBillsPaymentRequest.reference)
        addParam(PARAM_ENTITY, serviceBillsPaymentRequest.entity)
        addParam(PARAM_IMPORTE, CurrencyUtils.getDecimalString(serviceBillsPaymentRequest.importeCentimos))
        // The cents amount goes out both as a decimal string and as its plain integer text; for
        // example, 1250 becomes "1250" for IMPORTE_CENTIMOS.
        addParam(PARAM_IMPORTE_CENTIMOS, serviceBillsPaymentRequest.importeCentimos.toString())
        //Signing risk
        val talratiaResponse =
            CoreUtils.talratia().calculateTransactionOperationRisk(commandName, null, null, null)
        // Signing data is optional: a null risk result leaves the two TALRATIA parameters out, and
        // the request is still sent.
        if (talratiaResponse != null) {
            super.addParam(TALRATIA_PINPOINT_EVENT_SEND, talratiaResponse.userActivity)
            super.addParam(TALRATIA_PINPOINT_EVENT_ID, talratiaResponse.uuid)
        }
        super.sendRequest()
    }

    /**
     * Exceptions thrown anywhere in this block, including by the success callback, end in a
     * generic BASE_SCREEN_ACTION error with no popup.
     */
    override fun onProcessData(ht: Hashtable<String, Any>) {
        try {
            val model = PaymentModel()
            model.fromHashtable(ht)
            CoreUtils.cache().clearCache()
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdServiceBillsPayment", CoreAnalytics.getParamResultadoOperacionOk(true)
            )
            listener.onSuccessProcessData(model)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdServiceBillsPayment",
                CoreAnalytics.getParamResultadoOperacionOk(false)
            )
            listener.onErrorProcessData(BaseError(Acciones.BASE_SCREEN_ACTION))
        }
    }
}
