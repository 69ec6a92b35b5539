package com.quataro.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.quataro.models.AccountMovementSearchRequest
import com.quataro.models.AccountsMovementsListModel
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

/**
 * En este modelAction se recogerán los movimientos de la cuenta seleccionada, encapsulando los
 * parámetros en un objeto de tipo AccountMovementSearchRequest
 */

class LastMovementsModelAction(private val searchRequest: AccountMovementSearchRequest, val listener: ErrorModelListener<AccountsMovementsListModel>) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "UltimosMovimientosModelAction"

        /**
         * Constantes con el valor de los atributos de entrada de este ModelAction.
         */
        const val COMMAND_NAME       = "UltimosMovimientos"
        const val PARAM_CUENTA       = "CUENTA"
        const val PARAM_FECHA_INICIO = "FECHA_INICIO"
        const val PARAM_FECHA_FIN    = "FECHA_FIN"
        const val PARAM_SIGUIENTE    = "SIGUIENTE"
    }

    init {
        setCommandName(COMMAND_NAME)
    }

    override fun onProcessError(ht: Hashtable<String, Any?>, actionToBeDone: Acciones) {
        // Logs a failed outcome for the command before the listener gets the error and popup.
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry( "Cmd$COMMAND_NAME", CoreAnalytics.getParamResultadoOperacionOk( false ) )

        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        // The cached list, keyed by account, is used only for a first-page search with no dates;
        // any date bound or next page always queries the server.
        if( CoreUtils.cache().get( searchRequest.cuenta, AccountsMovementsListModel::class.java ) != null && searchRequest.dateInit == null && searchRequest.dateEnd == null && searchRequest.next == null ){
            listener.onSuccessProcessData( CoreUtils.cache().get( searchRequest.cuenta, AccountsMovementsListModel::class.java ) )
        }else{
            // Drops parameters from any earlier send so only this request's values go out.
            clearParams()

            addParam(PARAM_CUENTA, searchRequest.cuenta)
            // Dates are divided by 1000 before sending, e.g. 1500000000000 becomes "1500000000".
            searchRequest.dateInit?.let { addParam(PARAM_FECHA_INICIO, "" + ( it / 1000 )) }
            searchRequest.dateEnd?.let { addParam(PARAM_FECHA_FIN, "" + ( it / 1000 )) }
            searchRequest.next?.let { addParam(PARAM_SIGUIENTE, it) }

            sendCommand()
        }
    }

    override fun processData(ht: Hashtable<String, Any?>) {
        try {
            val result = AccountsMovementsListModel()
            result.fromHashtable(ht)

            // Only undated first-page results are cached, so a date-filtered list or later page
            // never replaces the account's default entry.
            if( searchRequest.dateInit == null && searchRequest.dateEnd == null && searchRequest.next == null ) {
                CoreUtils.cache().save(searchRequest.cuenta, result)
            }

            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry( "Cmd$COMMAND_NAME", CoreAnalytics.getParamResultadoOperacionOk( true ) )
            listener.onSuccessProcessData( result )
        }catch(e: Exception){
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry( "Cmd$COMMAND_NAME", CoreAnalytics.getParamResultadoOperacionOk( false ) )
            listener.onErrorProcessData( BaseError(Acciones.BASE_SCREEN_ACTION) )
        }
    }

}
