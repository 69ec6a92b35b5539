/*
 * Sends one request, operation SegurosOnOffDetalle with the given nuc as NUC_SEGURO_ONOFF, through
 * the ModelAction base and reports the outcome to the listener. Both outcomes first log a
 * CmdOnOffDetalle event marked OK or KO. On success the whole response table is wrapped in a
 * DetalleSeguroOnOffVO. On error the PANTALLA sub-table supplies the popup title and text.
 */
package com.lanvoto.segurosonoff.detalle.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.DetalleSeguroOnOffVO
import java.util.Hashtable

class SegurosOnOffDetalleModelAction(val nuc: String?,
                                     val listener: ResultWithTitleAndObjectModelActionListener) : ModelAction() {

    init {
        setOperacion("SegurosOnOffDetalle")
    }

    override fun execute() {
        inicializarParametros()
        addParametro("NUC_SEGURO_ONOFF", nuc)
        enviarPeticion()
    }

    override fun onRespuestaOk(input: Hashtable<String, Any>?) {

        registrarEvento(true)

        val vo = DetalleSeguroOnOffVO(input)

        listener.onSuccessProcessData(vo)

    }

    override fun onRespuestaError(input: Hashtable<String, Any>?, t: Acciones?) {
        registrarEvento(false)

        // A missing or non-table PANTALLA falls back to an empty table, so title and message
        // become empty strings rather than null.
        val pantalla = input?.get("PANTALLA") as? Hashtable<String, Any> ?: Hashtable<String, Any>()

        val title = pantalla["POPUP_TITULO"] as String? ?: ""
        val message = pantalla["POPUP_TEXTO"] as String? ?: ""

        listener.onErrorProcessData(title, message, pantalla, t)

    }

    private fun registrarEvento(isOK: Boolean){
        val params = Hashtable<String, Any>()
        params["resultado_operacion"] = if(isOK) "OK" else "KO"
        CoreUtils.registrarEvento("CmdOnOffDetalle", params)
    }
}
