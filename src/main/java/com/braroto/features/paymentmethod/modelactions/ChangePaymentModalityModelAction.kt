/*
 * Sends a request that changes a card's payment modality and reports the outcome to an
 * ErrorModelListener. execute builds the parameters from the request and calls sendRequest. The
 * base class then delivers the reply to onSuccess or onError. Both callbacks log a
 * "CmdModalidadPago" analytics event with a result flag before calling the listener.
 */
package com.braroto.features.paymentmethod.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.LOCALE_FORMAT
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.paymentmethod.models.ChangePaymentMethodRequest
import com.braroto.features.paymentmethod.models.ChangePaymentResponse
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.extensions.extractPopup

import java.util.Hashtable

class ChangePaymentModalityModelAction(private val changeModalityRequest: ChangePaymentMethodRequest, private val listener: ErrorModelListener<ChangePaymentResponse>) : ModelAction() {

    init {
        // Set in init, so the name is in place before execute is ever called.
        this.modelName = "ModalidadPago"
    }

    /**
     * Takes the popup data out of the reply table with extractPopup and wraps it, together with
     * the given action, in a BaseError for the listener.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdModalidadPago", AnalyticsEvents.getParamResultadoOperacionOk(false))
        var error = ht.extractPopup()
        listener.onErrorProcessData(BaseError(actionToBeDone, error))
    }

    override fun execute() {
        // startParams runs before any addParam. sendRequest runs last, so every parameter is
        // present when the request goes out.
        startParams()
        addParam(PARAM_TARJETA, changeModalityRequest.tarjeta)
        addParam(PARAM_MODALIDAD, changeModalityRequest.modalidad)
        // A null or empty valor sends only TARJETA and MODALIDAD, with neither VALOR nor
        // VALOR_CENTIMOS.
        changeModalityRequest.valor?.takeIf { it.isNotEmpty() }?.let {
            addParam(PARAM_VALOR, it)
            // Amount modalities also send the value in cents
            if (changeModalityRequest.modalidad == KEY_IMPORTE || changeModalityRequest.modalidad == KEY_IMPORTE_AMORTIZACION || changeModalityRequest.modalidad == KEY_IMPORTE_AMORTIZACION_CENTIMOS)
                // valor is read as the app's amounts are written: "12" sends VALOR_CENTIMOS "1200",
                // "12,50" sends "1250"; text that is not an amount sends VALOR alone.
                CurrencyUtils.parseCentsFromString(it, LOCALE_FORMAT)?.let { cents -> addParam(PARAM_VALOR_CENTIMOS, cents.toString()) }
        }
        sendRequest()
    }

    /**
     * Any exception thrown here ends in onErrorProcessData with EXIT_ACTION and a failed analytics
     * event. This includes a parse failure in fromHashtable and an exception thrown by the
     * listener's own success handler.
     */
    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            val mpchangePaymentResponse: ChangePaymentResponse = ChangePaymentResponse()
            mpchangePaymentResponse.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdModalidadPago", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(mpchangePaymentResponse)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdModalidadPago", AnalyticsEvents.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }

    }

    /**
     * Parameter names sent with the request, and modality codes that execute compares against
     * modalidad.
     */
    companion object {
        const val PRIVATE_LOG_TAG = "ChangePaymentModalityModelAction"
        const val PARAM_TARJETA = "TARJETA"
        const val PARAM_MODALIDAD = "MODALIDAD"
        const val PARAM_VALOR = "VALOR"
        const val PARAM_VALOR_CENTIMOS = "VALOR_CENTIMOS"
        const val KEY_IMPORTE = "15"
        const val KEY_PORCENTAJE_AMORTIZACION_PORDIEZMIL = "13"
        const val KEY_PORCENTAJE_AMORTIZACION = "3"
        const val KEY_IMPORTE_AMORTIZACION_CENTIMOS = "5"
        const val KEY_IMPORTE_AMORTIZACION = "2"
    }

}
