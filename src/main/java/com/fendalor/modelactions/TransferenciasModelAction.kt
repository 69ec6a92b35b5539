/*
 * Executes a transfer. execute turns a TransferRequest into command parameters, adds them between
 * initCommand and startCommand, and includes a risk-evaluation event from CoreUtils.talratia()
 * when one is returned. On a response, onSuccess parses a TransferenciasModel and stamps it with
 * the command name and the source's notification hash. It then clears the shared data cache and
 * notifies the listener. onError, and any exception during that processing, report failure
 * instead, each with an AccTransferencias analytics event. Unlike the fee query, concept and
 * beneficiary are sent as given, and the instant flag follows the request.
 */
package com.fendalor.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.extensions.extractPopup
import com.fendalor.models.TransferRequest
import com.fendalor.models.TransferenciasModel
import java.util.Hashtable

/**
 * Acción para ejecutar una transferencia.
 */

class TransferenciasModelAction(val transfersRequest: TransferRequest, val listener: ErrorModelListener<TransferenciasModel>) : ModelAction() {

    companion object {
        const val PARAM_ORIGEN = "ORIGEN"
        const val PARAM_DESTINO = "DESTINO"
        const val PARAM_INMEDIATA = "INMEDIATA"
        const val PARAM_IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val PARAM_IMPORTE = "IMPORTE"
        const val PARAM_CONCEPTO = "CONCEPTO"
        const val PARAM_NOMBRE = "NOMBRE"
        /**
         * These two keys are sent only when the request marks the beneficiary address as required.
         */
        const val PARAM_DIRECCION = "DIRECCION_BENEFICIARIO"
        const val PARAM_LOCALIDAD = "LOCALIDAD_BENEFICIARIO"
        const val PARAM_ABA_NUMBER = "ABA_NUMBER"
        const val PARAM_NOTIFICAR = "NOTIFICAR"
        const val PARAM_EMAILNOTIFICACION = "EMAILNOTIFICACION"
        const val PARAM_TLFNOTIFICACION = "TLFNOTIFICACION"
        const val PARAM_MONEDA_HOST = "MONEDA_HOST"
        const val PRIVATE_LOG_TAG = "Transferencias"

        /**
         * These keys carry the user activity and the UUID of the risk evaluation, and are added
         * only when an evaluation is returned.
         */
        const val TALRATIA_PINPOINT_EVENT_SEND = "TALRATIA_PINPOINT_EVENT_SEND"
        const val TALRATIA_PINPOINT_EVENT_ID = "TALRATIA_PINPOINT_EVENT_ID"
    }

    init {
        commandName = "Transferencias"
    }

    /**
     * Records a failed event and passes the follow-up action to the listener, together with the
     * popup extracted from the response.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("AccTransferencias", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        initCommand()
        // As in the fee query, a null source sends null origin and currency, and a
        // non-Transferible value throws ClassCastException.
        addParameter(PARAM_ORIGEN, (transfersRequest.source.value as Transferible?)?.numero)
        addParameter(PARAM_MONEDA_HOST, (transfersRequest.source.value as Transferible?)?.moneda_host)
        addParameter(PARAM_DESTINO, (transfersRequest.destination.value as String?)?.replace(" ", ""))
        addParameter(PARAM_IMPORTE_CENTIMOS, transfersRequest.importe_centimos.toString())
        addParameter(PARAM_IMPORTE, CurrencyUtils.getDecimalString(transfersRequest.importe_centimos))
        // Instant is taken from the request here, whereas the fee query always sends "N".
        addParameter(PARAM_INMEDIATA, if (transfersRequest.instant) "S" else "N")
        // Concept and beneficiary are sent unchanged even when empty, because no placeholder is
        // substituted.
        addParameter(PARAM_CONCEPTO, transfersRequest.concept)
        addParameter(PARAM_NOMBRE, transfersRequest.beneficiary)
        // Address and locality are added only when isDireccionObligatoria is true; otherwise both
        // keys are left out.
        if (transfersRequest.isDireccionObligatoria) {
            addParameter(PARAM_DIRECCION, transfersRequest.beneficiaryDirection)
            addParameter(PARAM_LOCALIDAD, transfersRequest.beneficiaryLocality)
        }
        // Force-unwrapping notify.value throws NullPointerException when it is null.
        addParameter(PARAM_NOTIFICAR, if (transfersRequest.notify.value!!) "S" else "N")
        if (transfersRequest.notifyEmail.isNotEmpty()) {
            addParameter(PARAM_EMAILNOTIFICACION, transfersRequest.notifyEmail)
        }
        if (transfersRequest.notifySms.isNotEmpty()) {
            addParameter(PARAM_TLFNOTIFICACION, transfersRequest.notifySms)
        }

        // The risk evaluation is keyed by commandName ("Transferencias") with the other three
        // arguments null. When it returns null, neither Pinpoint parameter is added and the
        // transfer still starts.
        CoreUtils.talratia().calculateTransactionOperationRisk(commandName, null, null, null)?.let {
            // PINPOINT: envio del identificador y los datos del evento Talratia a Pinpoint
            addParameter(TALRATIA_PINPOINT_EVENT_SEND, it.getUserActivity())
            addParameter(TALRATIA_PINPOINT_EVENT_ID, it.getUuid())
        }

        startCommand()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            val model = TransferenciasModel()
            model.fromHashtable(ht)
            // The value assigned to commandName in init is copied here, so the model carries the same name
            // the request was built with.
            model.nombreComando = commandName
            // The notification hash comes from the source account, and it is null when there is no
            // source.
            model.notifHashId = (transfersRequest.source.value as Transferible?)?.notif_hash_id

            // limpieza de la cache de datos
            CoreUtils.cache().clearCache()

            // Success is reported only after the model is built and the cache cleared, so a parse
            // failure leaves the cache untouched.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("AccTransferencias", CoreAnalytics.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(model)
        } catch (e: Exception) {
            // Any exception from parsing, clearing the cache or the listener ends up here and is
            // reported as a generic BASE_SCREEN_ACTION error.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("AccTransferencias", CoreAnalytics.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(BaseError(Acciones.BASE_SCREEN_ACTION))
        }
    }
}
