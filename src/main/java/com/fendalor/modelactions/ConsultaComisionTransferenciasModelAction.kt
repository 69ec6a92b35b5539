/*
 * Builds a fee query for a transfer from a TransferRequest, sends it and reports the parsed result
 * to an ErrorModelListener. execute adds one parameter per request field between initCommand and
 * startCommand. It fills an empty concept or beneficiary with placeholder text and always marks
 * the query as not instant. The response comes back through onSuccess or onError. Each of these
 * records an AccConsultaComisionTransferencias analytics event with an outcome flag and then calls
 * the listener.
 */
package com.fendalor.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.extensions.extractPopup
import com.fendalor.models.ConsultaComisionTransferenciasModel
import com.fendalor.models.TransferRequest
import java.util.Hashtable

/**
 * Acción para consultar la comisión que se aplicará a una transferencia.
 */

class ConsultaComisionTransferenciasModelAction(val transfersRequest: TransferRequest, val listener: ErrorModelListener<ConsultaComisionTransferenciasModel>) : ModelAction() {


    companion object {
        const val PARAM_IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val PARAM_IMPORTE = "IMPORTE"
        const val PARAM_DESTINO = "DESTINO"
        const val PARAM_INMEDIATA = "INMEDIATA"
        const val PARAM_CONCEPTO = "CONCEPTO"
        const val PARAM_CONCEPTO_DEFAULT = "CONCEPTO FICTICIO"
        const val PARAM_NOMBRE = "NOMBRE"
        const val PARAM_NOMBRE_DEFAULT = "NOMBRE FICTICIO"
        const val PARAM_NOTIFICAR = "NOTIFICAR"
        const val PARAM_EMAILNOTIFICACION = "EMAILNOTIFICACION"
        const val PARAM_TLFNOTIFICACION = "TLFNOTIFICACION"
        const val PARAM_ORIGEN = "ORIGEN"
        const val PARAM_MONEDA_HOST = "MONEDA_HOST"
        const val PRIVATE_LOG_TAG = "ConsultaComisionTransf"
    }

    init {
        commandName = "ConsultaComisionTransferencias"
    }

    /**
     * On a server-side failure, records a failed event and passes the requested follow-up action
     * to the listener, together with whatever ht.extractPopup() returns.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("AccConsultaComisionTransferencias", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        initCommand()
        // The source value is cast to Transferible?, so a null source sends a null account number
        // and host currency, while a non-Transferible value throws ClassCastException.
        addParameter(PARAM_ORIGEN, (transfersRequest.source.value as Transferible?)?.numero)
        addParameter(PARAM_MONEDA_HOST, (transfersRequest.source.value as Transferible?)?.moneda_host)
        // Spaces are stripped from the destination, so "12 34 56" is sent as "123456".
        addParameter(PARAM_DESTINO, (transfersRequest.destination.value as String?)?.replace(" ", ""))
        // The amount is sent twice: as the raw cent count (1250 becomes "1250") and as the decimal
        // string that CurrencyUtils builds from the same value.
        addParameter(PARAM_IMPORTE_CENTIMOS, transfersRequest.importe_centimos.toString())
        addParameter(PARAM_IMPORTE, CurrencyUtils.getDecimalString(transfersRequest.importe_centimos))
        // la consulta de comisión se envía siempre como no inmediata
        addParameter(PARAM_INMEDIATA, "N")

        // An empty concept or beneficiary is replaced by a fixed placeholder, so CONCEPTO and
        // NOMBRE are always present in the query.
        if (transfersRequest.concept.isNotEmpty()) {
            addParameter(PARAM_CONCEPTO, transfersRequest.concept)
        } else {
            addParameter(PARAM_CONCEPTO, PARAM_CONCEPTO_DEFAULT)
        }
        if (transfersRequest.beneficiary.isNotEmpty()) {
            addParameter(PARAM_NOMBRE, transfersRequest.beneficiary)
        } else {
            addParameter(PARAM_NOMBRE, PARAM_NOMBRE_DEFAULT)
        }

        // notify.value is force-unwrapped, so a null value throws NullPointerException before the
        // command starts.
        addParameter(PARAM_NOTIFICAR, if (transfersRequest.notify.value!!) "S" else "N")

        // Email and phone are added only when they are non-empty, and unlike concept and name they
        // get no default.
        if (transfersRequest.notifyEmail.isNotEmpty()) {
            addParameter(PARAM_EMAILNOTIFICACION, transfersRequest.notifyEmail)
        }

        if (transfersRequest.notifySms.isNotEmpty()) {
            addParameter(PARAM_TLFNOTIFICACION, transfersRequest.notifySms)
        }

        startCommand()
    }

    /**
     * Parses the response into a model. If parsing or the listener's success callback throws, a
     * failed event is recorded and the listener gets a generic BASE_SCREEN_ACTION error.
     */
    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            val model = ConsultaComisionTransferenciasModel()
            model.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("AccConsultaComisionTransferencias", CoreAnalytics.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(model)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("AccConsultaComisionTransferencias", CoreAnalytics.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(BaseError(Acciones.BASE_SCREEN_ACTION))
        }
    }
}
