/*
 * Starts the on/off insurance contracting flow by sending the SegurosOnOffInicioContratacion
 * command with the given TIPO, then reports the result to a listener. A successful response is
 * wrapped in an InicioContratacionSeguroOnOffVO. An error yields the popup title and text from the
 * PANTALLA sub-table, which are empty when absent. Both paths log a CmdOnOffContratarInicio
 * analytics event with the outcome flag before the listener is notified.
 */
package com.lanvoto.segurosonoff.contratacion.modelaction

import android.content.Context
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.core.constants.CoreAnalytics
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.InicioContratacionSeguroOnOffVO
import java.util.Hashtable

class SegurosOnOffInicioContratacionModelAction(val context: Context, val tipo: String,
                                                val listener: ResultWithTitleAndObjectModelActionListener): ModelAction() {

    init {
        setCommandName("SegurosOnOffInicioContratacion")
    }

    override fun execute() {
        initCommand()
        addParameter("TIPO", tipo)
        startCommand()
    }

    override fun onError(hashTable: Hashtable<String, Any>?, acciones: Acciones?) {
        registrarEvento(false)
        // A missing "PANTALLA" entry becomes an empty table.
        val hashtable = hashTable?.get("PANTALLA") as Hashtable<*,*>? ?: Hashtable<String, Any>()
        // Each popup field stays an empty string when missing, so a response without PANTALLA
        // still reaches the listener, with blank texts and an empty table.
        var pantallaTitulo = ""
        if (hashtable["POPUP_TITULO"] != null){
            pantallaTitulo = hashtable["POPUP_TITULO"] as String
        }
        var pantallaTexto = ""
        if (hashtable["POPUP_TEXTO"] != null){
            pantallaTexto = hashtable["POPUP_TEXTO"] as String
        }

        // Unlike the acceptance action, an error here does not invalidate the insurance position.
        listener.onErrorProcessData(pantallaTitulo, pantallaTexto, hashtable, acciones)

    }

    override fun onSuccess(hashTable: Hashtable<String, Any>) {
        registrarEvento(true)
        val vo = InicioContratacionSeguroOnOffVO(hashTable)
        listener.onSuccessProcessData(vo)
    }

    private fun registrarEvento(resultadoOperacion : Boolean) {
        CoreUtils.registrarEvento("CmdOnOffContratarInicio", CoreAnalytics.getParamResultadoOperacionOk(resultadoOperacion))
    }
}
