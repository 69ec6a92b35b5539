/*
 * Asks the server, through the ObtenerUrlSeguros command, for a response about the given url and,
 * optionally, a banner type. The reply is turned into an ObtenerUrlSegurosResponseVO for the
 * listener. execute sends the request; onSuccess or onError then logs the outcome and hands the
 * result or the error text to the listener.
 */
package com.lanvoto.home.modelaction

import android.content.Context

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.core.constants.CoreAnalytics
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.ObtenerUrlSegurosResponseVO

import java.util.Hashtable

class ObtenerUrlSegurosModelAction(val context: Context, val url: String,
                                   val tipoBanner: String?,
                                   val listener: ResultWithTitleAndObjectModelActionListener)
    : ModelAction() {

    init {
        setCommandName("ObtenerUrlSeguros")
    }

    /**
     * The event parameters come from CoreAnalytics, which builds them from the success flag.
     * Unlike the on/off action, no request values are added here.
     */
    private fun registrarEvento(exito: Boolean) {
        val params = CoreAnalytics.getParamResultadoOperacionOk(exito)
        CoreUtils.registrarEvento("CmdObtenerUrlSeguros", params)
    }

    override fun onError(hashtable: Hashtable<String, Any>?, acciones: Acciones?) {
        // Logged first, so the failure is recorded before the reply is read; a null table or missing
        // PANTALLA falls back to an empty table.
        registrarEvento(false)
        val hashtableExepcion = hashtable?.get("PANTALLA") as? Hashtable<String, Any> ?: Hashtable()
        // A missing title or text becomes an empty string, so the listener always receives
        // non-null strings.
        val tituloError = hashtableExepcion["POPUP_TITULO"] as String? ?: ""
        val textoError = hashtableExepcion["POPUP_TEXTO"] as String? ?: ""
        listener.onErrorProcessData(tituloError, textoError, hashtableExepcion, acciones)
    }

    override fun execute() {
        initCommand()
        addParameter("URL", url)
        // TIPO_BANNER is sent only when a banner type is given. With null, the request carries
        // only URL.
        if (tipoBanner != null) {
            addParameter("TIPO_BANNER", tipoBanner)
        }
        startCommand()
    }

    /**
     * This override takes a non-null table, so the response object is always built from a real
     * reply.
     */
    override fun onSuccess(hashtable: Hashtable<String, Any>) {
        registrarEvento(true)
        val vo = ObtenerUrlSegurosResponseVO(hashtable)
        listener.onSuccessProcessData(vo)
    }

}
