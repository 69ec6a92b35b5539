/*
 * Sends the request that turns one coverage of an insurance on or off, and reports the result to a
 * listener. execute builds the parameters and sends the request. Both response callbacks first log
 * an analytics event with the outcome and the requested state, then notify the listener.
 */
package com.lanvoto.actions

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.CoberturaOnOffCambioEstadoVO
import java.util.Hashtable

class CoberturaOnOffCambioEstadoModelAction(val nuc: String, val codigoCobertura: String,
                                            val activo: Boolean, val listener: ResultWithTitleAndObjectModelActionListener) : ModelAction() {

    init {
        setOperation("CoberturaOnOffCambioEstado")
    }

    override fun onSuccessResponse(hashtable: Hashtable<String, Any>?) {
        registrarEvento(true)
        // A null response table gives the listener null instead of a CoberturaOnOffCambioEstadoVO.
        val coberturaActivacionResult = hashtable?.let {
            CoberturaOnOffCambioEstadoVO(codigoCobertura, it)
        }
        listener.onSuccessProcessData(coberturaActivacionResult)
    }

    override fun onErrorResponse(hashtable: Hashtable<String, Any>?, used: Acciones?) {
        registrarEvento(false)
        // A missing PANTALLA table becomes an empty table. A missing popup title or text becomes an
        // empty string.
        val pantalla = hashtable?.get("PANTALLA") as? Hashtable<*, *> ?: Hashtable<String, Any>()
        val popupTitulo = pantalla["POPUP_TITULO"] as String? ?: ""
        val popupTexto = pantalla["POPUP_TEXTO"] as String? ?: ""
        listener.onErrorProcessData(popupTitulo, popupTexto, pantalla, used)
    }

    /**
     * Each call logs resultado_operacion as OK or KO and activar as "true" or "false". For
     * example, a failed deactivation logs KO and false.
     */
    private fun registrarEvento(exito: Boolean) {
        val parametros = Hashtable<String, String>()
        parametros["resultado_operacion"] = if (exito) "OK" else "KO"
        parametros["activar"] = activo.toString()
        CoreUtils.registrarEvento("CmdCoberturaOnOffCambioEstado", parametros)
    }

    override fun execute() {
        initParams()
        addParam("API_ID_SEGURO", nuc)
        addParam("API_ID_COBERTURA", codigoCobertura)
        // The service gets the state as S or N, while the analytics event records it as true or
        // false.
        addParam("ACTIVO", if (activo) "S" else "N")
        sendRequest()
    }
}
