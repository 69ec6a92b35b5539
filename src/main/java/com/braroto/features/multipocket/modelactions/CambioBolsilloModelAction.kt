/*
 * Requests moving a card movement to a different pocket. It sends the destination pocket and
 * entity code together with the movement's identifiers, instalment count, origin and amount.
 * execute builds the parameter set from a ParametrosCambioBolsillo and sends it. The response's
 * popup title and text go to the listener's success or error callback, with null screen data in
 * both cases.
 */
package com.braroto.features.multipocket.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.features.multipocket.dialogs.ParametrosCambioBolsillo
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener
import java.util.Hashtable

class CambioBolsilloModelAction(
    val params: ParametrosCambioBolsillo,
    caller: ResultWithTitleAndScreenModelActionListener
) : ModelAction() {

    val mListener: ResultWithTitleAndScreenModelActionListener = caller

    init {

        setOperation("MultibolsilloCambioBolsillo")

    }

    override fun processError(ht: Hashtable<String, Any>, actionToBeDone: ModelAction.Acciones) {
        // A missing key yields null, but a value of another type makes the cast throw.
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
        addParam("BOLSILLO", "" + params.bolsillo)
        addParam("NUM_EXTRACTO", "" + params.numExtracto)
        addParam("NUM_MOVIMIENTO", "" + params.numMovimiento)
        addParam("NUM_PLAZOS", "" + params.numPlazos)
        addParam("BOLSILLO_DESTINO", "" + params.bolsilloDestino)
        addParam("CODIGO_ENTIDAD", "" + params.codigoEntidad)
        // ORIGEN is "PUSH" when the flow came from a notification and "APP" otherwise.
        if (params.isDesdeNotificaciones) {
            addParam("ORIGEN", "PUSH")
        } else {
            addParam("ORIGEN", "APP")
        }
        // Minus signs are stripped, so a negative amount such as "-120.50" is sent as "120.50"; a
        // null amount stays null.
        addParam("IMPORTE", params.importe?.replace("-", ""))

        sendRequest()
    }

    override fun processData(ht: Hashtable<String, Any>) {
        val titulo = ht["POPUP_TITULO"] as String?
        val mensaje = ht["POPUP_TEXTO"] as String?
        this.mListener.onSuccessProcessData(titulo, mensaje, null)
    }

}
