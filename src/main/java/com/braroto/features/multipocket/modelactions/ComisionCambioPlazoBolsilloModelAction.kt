/*
 * Asks the server for the fee of changing the number of instalments on a card movement. It sends
 * the instalment-change field set, without the destination pocket or entity code. On success it
 * returns the whole response as a ResultadoComisionCambioPlazoMultibolsilloVO, while errors carry
 * the popup title, the text and the PANTALLA table.
 */
package com.braroto.features.multipocket.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.features.multipocket.dialogs.ParametrosCambioBolsillo
import com.braroto.features.multipocket.models.ResultadoComisionCambioPlazoMultibolsilloVO
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import java.util.Hashtable

class ComisionCambioPlazoBolsilloModelAction(
    val params: ParametrosCambioBolsillo,
    caller: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    val mListener: ResultWithTitleAndObjectModelActionListener = caller

    init {

        setOperation("MultibolsilloComisionCambioPlazo")

    }

    override fun processError(ht: Hashtable<String, Any>, actionToBeDone: ModelAction.Acciones) {
        // The cast checks only that the value is a Hashtable, not its key and value types.
        val pantalla = ht["PANTALLA"] as Hashtable<String, Any>?
        val titulo = ht["POPUP_TITULO"] as String?
        val mensaje = ht["POPUP_TEXTO"] as String?
        this.mListener.onErrorProcessData(titulo, mensaje, pantalla, actionToBeDone)
    }

    override fun execute() {
        initParams()

        val mensaje = "Numero de tarjeta: " + params.tarjeta + "|" +
                "ID de bolsillo: " + params.bolsillo.toString() + "|" +
                "Numero extracto: " + params.numExtracto.toString() + "|" +
                "Num movimiento: " + params.numMovimiento.toString() + "|" +
                "Numero plazos: " + params.numPlazos

        addParam("TARJETA", params.tarjeta)
        addParam("BOLSILLO", "" + params.bolsillo)
        addParam("NUM_EXTRACTO", "" + params.numExtracto)
        addParam("NUM_MOVIMIENTO", "" + params.numMovimiento)
        addParam("NUM_PLAZOS", "" + params.numPlazos)
        if (params.isDesdeNotificaciones) {
            addParam("ORIGEN", "PUSH")
        } else {
            addParam("ORIGEN", "APP")
        }
        // With an importe of "-35,00" the request carries "35,00", and a null importe is passed as
        // null.
        addParam("IMPORTE", params.importe?.replace("-", ""))

        sendRequest()
    }

    override fun processData(ht: Hashtable<String, Any>) {
        val vo = ResultadoComisionCambioPlazoMultibolsilloVO(ht)
        this.mListener.onSuccessProcessData(vo)
    }

}
