/*
 * Sends a call-me-back request through the ModelAction request cycle and hands the outcome to the
 * listener. execute adds PRODUCTO and ACCION, plus PARAMETROS when present, between initRequest
 * and sendRequest. The reply arrives in onSuccessResponse or onErrorResponse. Each of these first
 * logs an analytics event with the result flag, then notifies the listener.
 */
package com.elroro.core.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.core.constants.CoreAnalytics
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.vo.CallMeBackResponseVO
import java.util.Hashtable

class CallMeBackModelAction(
    val producto: String,
    val accion: String,
    val parametros: Hashtable<String, Any>?,
    val listener: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    init {
        tipoModelAction = "CallMeBack"
    }

    /**
     * The event is "CmdCallMeBack" by default. When parametros holds CODIGO_OPERACION, it becomes
     * "CmdCallMeBackSeguros" and that code's string form is added as "accion". A null parametros
     * keeps the default name.
     */
    private fun registrarEvento(exito: Boolean) {
        val params = CoreAnalytics.getParamResultadoOperacionOk(exito)
        var nombre = "CallMeBack"

        parametros?.let {
            if (it.containsKey("CODIGO_OPERACION")) {
                params.put("accion", it["CODIGO_OPERACION"].toString())
                nombre = "CallMeBackSeguros"
            }
        }

        CoreUtils.registrarEvento("Cmd$nombre", params)
    }

    override fun onErrorResponse(error: Hashtable<String, Any>?, acciones: ModelAction.Acciones?) {
        registrarEvento(false)

        // Missing or null error fields become an empty title, empty text and an empty Hashtable,
        // so the listener never receives nulls.
        val pantalla = error?.get("PANTALLA") as Hashtable<String, Any>? ?: Hashtable<String, Any>()
        listener.onErrorProcessData(
            error?.get("POPUP_TITULO") as String? ?: "",
            error?.get("POPUP_TEXTO") as String? ?: "",
            pantalla,
            acciones
        )
    }

    override fun execute() {
        initRequest()

        addParam("PRODUCTO", producto)
        addParam("ACCION", accion)

        parametros?.let { addParam("PARAMETROS", it) }

        sendRequest()
    }

    override fun onSuccessResponse(objeto: Hashtable<String, Any>?) {
        registrarEvento(true)

        // The raw response table, possibly null, is wrapped in the VO before it reaches the
        // listener.
        val callMeBackResponse = CallMeBackResponseVO(objeto)
        listener.onSuccessProcessData(callMeBackResponse)
    }
}
