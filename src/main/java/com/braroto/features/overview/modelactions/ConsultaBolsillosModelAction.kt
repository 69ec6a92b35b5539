/*
 * Asks the backend for the pockets of one card, using the command name set at construction.
 * execute sends the card number from params as TARJETA, and the response is wrapped in
 * ConsultaBolsillosVO and handed to mListener.
 */
package com.braroto.features.overview.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.features.overview.models.ConsultaBolsillosVO
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.elroro.utils.ParametrosBusqueda

import java.util.Hashtable

class ConsultaBolsillosModelAction(
    @JvmField val params: ParametrosBusqueda,
    @JvmField val mListener: ResultWithObjectModelActionListener,
) : ModelAction() {

    init {
        setCommandName("MultibolsilloConsultaBolsillos")
    }

    override fun onSuccess(apant: Hashtable<String, Any?>) {
        val modelo = ConsultaBolsillosVO(apant)
        mListener.onSuccessProcessData(modelo)
    }

    override fun execute() {
        initCommand()

        val str = "Numero de tarjeta: " + params.getProducto()
        addParameter("TARJETA", params.getProducto())

        startCommand()
    }

    override fun onError(apant: Hashtable<String, Any?>, actionToBeDone: Acciones) {
        // When the error response nests a PANTALLA table, only that inner table reaches the
        // listener; otherwise the whole response does.
        if (apant.containsKey("PANTALLA")) mListener.onErrorProcessData(apant["PANTALLA"] as Hashtable<String, Any?>, actionToBeDone)
        else mListener.onErrorProcessData(apant, actionToBeDone)
    }
}
