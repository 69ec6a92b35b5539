/*
 * Requests an on/off insurance simulation with the SegurosOnOffCalculoSimulacion command, sending
 * the IBAN and the nucTarifaPlana value when it is present, and passes the result to a listener.
 * Success builds a SegurosOnOffSimulacionVO from the response. An error extracts the popup title
 * and text from PANTALLA, defaulting to empty. Both outcomes first log CmdOnOffContratarSimulacion
 * with a result flag.
 */
package com.lanvoto.segurosonoff.contratacion.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.core.constants.CoreAnalytics
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.SegurosOnOffSimulacionVO
import java.util.Hashtable

class SegurosOnOffSimulacionModelAction(val nucTarifaPlana: String?, val iban: String?,
                                        private val listener: ResultWithTitleAndObjectModelActionListener): ModelAction() {

    init {
        setCommandName("SegurosOnOffCalculoSimulacion")
    }

    override fun execute() {
        initCommand()
        // NUC_TARIFA_PLANA is only sent when it is non-null and not blank; for example, a value of
        // "  " leaves the parameter out instead of sending it.
        if (nucTarifaPlana != null && nucTarifaPlana.isNotBlank()) {
            addParameter("NUC_TARIFA_PLANA", nucTarifaPlana)
        }
        // IBAN is added in every case, without the null or blank check that the previous parameter
        // gets.
        addParameter("IBAN", iban)
        startCommand()
    }

    override fun onSuccess(hashTable: Hashtable<String, Any>) {
        registrarEvento(true)
        val vo = SegurosOnOffSimulacionVO(hashTable)
        listener.onSuccessProcessData(vo)
    }

    override fun onError(hashTable: Hashtable<String, Any>?, acciones: Acciones?) {
        registrarEvento(false)
        // A missing "PANTALLA" entry becomes an empty table.
        val hashtable = hashTable?.get("PANTALLA") as Hashtable<*, *>? ?: Hashtable<String, Any>()
        // Missing popup fields stay empty strings, so every error calls the listener with a
        // non-null title and text.
        var pantallaTitulo = ""
        if (hashtable["POPUP_TITULO"] != null){
            pantallaTitulo = hashtable["POPUP_TITULO"] as String
        }
        var pantallaTexto = ""
        if (hashtable["POPUP_TEXTO"] != null){
            pantallaTexto = hashtable["POPUP_TEXTO"] as String
        }

        listener.onErrorProcessData(pantallaTitulo, pantallaTexto, hashtable, acciones)
    }

    private fun registrarEvento(resultadoOperacion : Boolean) {
        CoreUtils.registrarEvento("CmdOnOffContratarSimulacion", CoreAnalytics.getParamResultadoOperacionOk(resultadoOperacion))
    }
}
