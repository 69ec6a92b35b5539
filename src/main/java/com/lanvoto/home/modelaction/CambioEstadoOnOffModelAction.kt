/*
 * Sends the SegurosOnOffCambioEstado command to turn the item identified by nuc on or off, then
 * reports the outcome to the listener. execute fills in the request, and whichever of onSuccess or
 * onError is called logs an analytics event with the result and the requested state before
 * notifying the listener.
 */
package com.lanvoto.home.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.ResultadoCambioEstadoOnOffVO

import java.util.Hashtable

/**
 * The constructor values are kept for the whole action: nuc and activar are read in execute, and
 * activar is read again when the event is logged.
 */
class CambioEstadoOnOffModelAction(val nuc: String, val activar: Boolean,
                                   val listener: ResultWithTitleAndObjectModelActionListener) : ModelAction() {
    init {
        setCommandName("SegurosOnOffCambioEstado")
    }

    /**
     * The event records both the outcome and the requested direction, so a failed "turn on" can be
     * told apart from a failed "turn off".
     */
    private fun registrarEvento(exito: Boolean) {
        val params = Hashtable<String, String>()
        params["resultado_operacion"] = if (exito) "OK" else "KO"
        params["activar"] = if (activar) "TRUE" else "FALSE"
        CoreUtils.registrarEvento("CmdOnOffCambioEstado", params)
    }

    override fun onError(hashtable: Hashtable<String, Any>?, acciones: Acciones?) {
        registrarEvento(false)
        // A null table or a missing PANTALLA entry falls back to an empty table, so the listener is
        // still told.
        val hashtableExepcion = (hashtable?.get("PANTALLA") as? Hashtable<String, Any>) ?: Hashtable()
        val tituloError = hashtableExepcion["POPUP_TITULO"] as String? ?: ""
        val textoError = hashtableExepcion["POPUP_TEXTO"] as String? ?: ""
        listener.onErrorProcessData(tituloError, textoError, hashtableExepcion, acciones)
    }

    override fun execute() {
        initCommand()
        addParameter("NUC_SEGURO_ONOFF", nuc)
        // The server flag is "S"/"N", while the analytics flag at registrarEvento is
        // "TRUE"/"FALSE".
        addParameter("ACTIVO", if (activar) "S" else "N")
        startCommand()
    }

    override fun onSuccess(hashtable: Hashtable<String, Any>?) {
        registrarEvento(true)
        listener.onSuccessProcessData(ResultadoCambioEstadoOnOffVO(hashtable))
    }
}
