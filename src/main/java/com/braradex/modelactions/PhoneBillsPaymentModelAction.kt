/*
 * Sends a phone bill payment built from a PhoneBillsPaymentRequest and reports the parsed
 * PaymentModel or an error to the listener. execute calls initRequest, fills the request
 * parameters, attaches risk-signing data when available and then calls sendRequest. The base class
 * answers through onProcessData or onProcessError. Each outcome records a CmdPhoneBillsPayment
 * analytics event with a result flag, and a successful parse also clears the shared CoreUtils
 * cache.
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
import com.braradex.models.PhoneBillsPaymentRequest

import java.util.Hashtable

/**
 * Model Action to process phone bills payment
 */
class PhoneBillsPaymentModelAction(
    private val phoneBillsPaymentRequest: PhoneBillsPaymentRequest,
    private val listener: ErrorModelListener<PaymentModel>
) :
    ModelAction() {
    companion object {
        /**
         * Parameter names for the risk-signing values; they are added only when the risk
         * calculation returns a result.
         */
        const val TALRATIA_PINPOINT_EVENT_ID = "TALRATIA_PINPOINT_EVENT_ID"
        const val TALRATIA_PINPOINT_EVENT_SEND = "TALRATIA_PINPOINT_EVENT_SEND"

        const val PRIVATE_LOG_TAG = "PhoneBillsPayment"

        const val PARAM_COD_TIPO_OPERACION = "COD_TIPO_OPERACION"
        const val PARAM_NUM_IDENTIFICACION_FISCAL = "NUM_IDENTIFICACION_FISCAL"
        const val PARAM_CODIGO_OPERADORA = "CODIGO_OPERADORA"
        const val PARAM_IMPORTE = "IMPORTE"
        const val PARAM_IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val PARAM_TELEFONO = "TELEFONO"
        const val PARAM_ORIGEN = "ORIGEN"
    }


    init {
        commandName = "PagoRecibosTelefonoPT"
    }

    override fun onProcessError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdPhoneBillsPayment",
            CoreAnalytics.getParamResultadoOperacionOk(false)
        )
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }


    override fun execute() {
        super.initRequest()
        addParam(PARAM_ORIGEN, phoneBillsPaymentRequest.sourceNumber)
        addParam(PARAM_CODIGO_OPERADORA, phoneBillsPaymentRequest.operator)
        addParam(PARAM_COD_TIPO_OPERACION, phoneBillsPaymentRequest.typeOfPayment)
        addParam(PARAM_TELEFONO, phoneBillsPaymentRequest.phoneNumber)
        addParam(PARAM_NUM_IDENTIFICACION_FISCAL, phoneBillsPaymentRequest.invoiceNumber)
        // IMPORTE and IMPORTE_CENTIMOS both come from the same cents amount, so they always
        // describe one value; for 1250 the cents parameter is sent as "1250".
        addParam(PARAM_IMPORTE, CurrencyUtils.getDecimalString(phoneBillsPaymentRequest.importeCentimos))
        addParam(PARAM_IMPORTE_CENTIMOS, phoneBillsPaymentRequest.importeCentimos.toString())
        //Signing risk
        val talratiaResponse =
            CoreUtils.talratia().calculateTransactionOperationRisk(commandName, null, null, null)
        // The risk is calculated for this command name with the other three arguments left null.
        // When it yields null, the payment is still sent, just without the two signing parameters.
        if (talratiaResponse != null) {
            super.addParam(TALRATIA_PINPOINT_EVENT_SEND, talratiaResponse.userActivity)
            super.addParam(TALRATIA_PINPOINT_EVENT_ID, talratiaResponse.uuid)
        }
        super.sendRequest()
    }

    override fun onProcessData(ht: Hashtable<String, Any>) {
        try {
            val model = PaymentModel()
            model.fromHashtable(ht)
            // The cache is cleared only after the response has parsed into a model, and before the
            // listener is told of success.
            CoreUtils.cache().clearCache()
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdPhoneBillsPayment", CoreAnalytics.getParamResultadoOperacionOk(true)
            )
            listener.onSuccessProcessData(model)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdPhoneBillsPayment",
                CoreAnalytics.getParamResultadoOperacionOk(false)
            )
            listener.onErrorProcessData(BaseError(Acciones.BASE_SCREEN_ACTION))
        }
    }
}
