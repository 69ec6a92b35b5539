/*
 * Requests a change in the number of instalments for a pocketed card movement and relays the
 * server's popup title and text to the listener. It sends the same fields as the pocket-change
 * request except the destination pocket and entity code, in the same initParams, addParam,
 * sendRequest order. Success and error both reach the listener with null screen data.
 */
package com.braroto.features.multipocket.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.features.multipocket.dialogs.ParametrosCambioBolsillo
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener
import java.util.Hashtable

class CambioPlazoBolsilloModelAction(
    val params: ParametrosCambioBolsillo,
    caller: ResultWithTitleAndScreenModelActionListener
) : ModelAction() {

    val mListener: ResultWithTitleAndScreenModelActionListener = caller

    init {

        setOperation("MultibolsilloCambioPlazo")

    }

    override fun processError(ht: Hashtable<String, Any>, actionToBeDone: ModelAction.Acciones) {
        val titulo = ht["POPUP_TITULO"] as String?
        val mensaje = ht["POPUP_TEXTO"] as String?
        this.mListener.onErrorProcessData(titulo, mensaje, null, actionToBeDone)
    }

    override fun execute() {
        initParams()
        val mensaje = "Numero de tarjeta: " + params.tarjeta + "|" +
                "ID de bolsillo: " + params.bolsillo.toString() + "|" +
                "Numero extracto: " + params.numExtracto.toString() + "|" +
                "Num movimiento: " + params.numMovimiento.toString() + "|" +
                "Numero plazos: " + params.numPlazos

        addParam("TARJETA", params.tarjeta)
        // Numeric fields are sent as text through concatenation with an empty string, so 12
        // becomes "12" and a null becomes "null".
        addParam("BOLSILLO", "" + params.bolsillo)
        addParam("NUM_EXTRACTO", "" + params.numExtracto)
        addParam("NUM_MOVIMIENTO", "" + params.numMovimiento)
        addParam("NUM_PLAZOS", "" + params.numPlazos)
        if (params.isDesdeNotificaciones) {
            addParam("ORIGEN", "PUSH")
        } else {
            addParam("ORIGEN", "APP")
        }
        // Any minus sign in the amount is removed before sending, and a null amount passes through
        // unchanged.
        addParam("IMPORTE", params.importe?.replace("-", ""))

        sendRequest()
    }

    override fun processData(ht: Hashtable<String, Any>) {
        val titulo = ht["POPUP_TITULO"] as String?
        val mensaje = ht["POPUP_TEXTO"] as String?
        this.mListener.onSuccessProcessData(titulo, mensaje, null)
    }

}
