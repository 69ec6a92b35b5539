/*
 * Sends the SegurosOnOffAceptarSimulacion command to accept a given simulation and passes the
 * outcome to a listener. execute calls initCommand, addParameter and startCommand in that order,
 * adding the id as ID_SIMULACION. On success the response table becomes a
 * SegurosOnOffContratacionVO. On error the popup title and text are read from the PANTALLA
 * sub-table, and the insurance position is invalidated before the listener is called.
 */
package com.lanvoto.segurosonoff.contratacion.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.core.constants.CoreAnalytics
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.SegurosIntegrator
import com.lanvoto.vo.SegurosOnOffContratacionVO
import java.util.Hashtable

class SegurosOnOffContratacionModelAction(val idSimulacion: String,
                                          val listener: ResultWithTitleAndObjectModelActionListener): ModelAction() {

    init {
        setCommandName("SegurosOnOffAceptarSimulacion")
    }

    override fun execute() {
        initCommand()
        addParameter("ID_SIMULACION", idSimulacion)
        startCommand()
    }

    override fun onSuccess(hashTable: Hashtable<String, Any>) {
        registrarEvento(true)
        val vo = SegurosOnOffContratacionVO(hashTable)
        listener.onSuccessProcessData(vo)
    }

    override fun onError(hashTable: Hashtable<String, Any>?, acciones: Acciones?) {
        // The analytics event is logged before any parsing, so it is recorded even if reading the
        // error table later fails.
        registrarEvento(false)
        // A missing "PANTALLA" entry becomes an empty table.
        val hashtable = hashTable?.get("PANTALLA") as Hashtable<*,*>? ?: Hashtable<String, Any>()
        // Title and text default to empty strings, so even with no error table the listener gets
        // non-null values.
        var pantallaTitulo = ""
        if (hashtable["POPUP_TITULO"] != null){
            pantallaTitulo = hashtable["POPUP_TITULO"] as String
        }
        var pantallaTexto = ""
        if (hashtable["POPUP_TEXTO"] != null){
            pantallaTexto = hashtable["POPUP_TEXTO"] as String
        }

        // Invalida la posición de seguros
        SegurosIntegrator.getSegurosIntegration().invalidatePosicionSeguros()

        // The listener receives the PANTALLA sub-table, possibly empty, rather than the whole
        // response, along with the actions that came in.
        listener.onErrorProcessData(pantallaTitulo, pantallaTexto, hashtable, acciones)
    }

    private fun registrarEvento(resultadoOperacion : Boolean) {
        CoreUtils.registrarEvento("CmdOnOffContratarAceptar", CoreAnalytics.getParamResultadoOperacionOk(resultadoOperacion))
    }
}
