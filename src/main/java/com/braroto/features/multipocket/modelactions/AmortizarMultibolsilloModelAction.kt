/*
 * Sends the multi-pocket amortization request for one card movement and reports the server's popup
 * title and text back to a listener. The constructor sets the operation name. execute fills the
 * request parameters from the card, the movement and the amount, then sends them. processData or
 * processError turns the response table into a listener callback, clearing the global cache first
 * in both cases.
 */
package com.braroto.features.multipocket.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardMovementsModel
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener
import java.util.Hashtable

class AmortizarMultibolsilloModelAction(
    val tarjeta: CardModel?,
    val movimiento: CardMovementsModel?,
    val importe: String,
    caller: ResultWithTitleAndScreenModelActionListener
) : ModelAction() {

    val mListener: ResultWithTitleAndScreenModelActionListener = caller

    init {

        setOperation("MultibolsilloAmortizar")

    }

    override fun processError(ht: Hashtable<String, Any>, actionToBeDone: ModelAction.Acciones) {
        GlobalCache.getInstance().clearCache()
        val titulo = ht["POPUP_TITULO"] as String?
        val mensaje = ht["POPUP_TEXTO"] as String?
        this.mListener.onErrorProcessData(titulo, mensaje, null, actionToBeDone)
    }

    override fun execute() {
        initParams()

        addParam("TARJETA", tarjeta?.numeroTarjeta)
        // Concatenating with an empty string turns a null movement or field into the literal text
        // "null", here and in the next three fields, while TARJETA above is passed as a nullable
        // value.
        addParam("CODIGO_ENTIDAD", "" + movimiento?.codigoEntidad)
        addParam("NUMERO_CUENTA_TARJ", "" + movimiento?.numeroCuentaTarjeta)
        addParam("NUM_REF_EXT", "" + movimiento?.numRefExt)
        addParam("NUM_EXTRACTO", "" + movimiento?.numExtracto)
        addParam("NUM_MOVIMIENTO", "" + movimiento?.numMovimiento)
        addParam("IMPORTE",importe)
        addParam("NUMEROCUENTA", "")


        sendRequest()
    }

    override fun processData(ht: Hashtable<String, Any>) {
        GlobalCache.getInstance().clearCache()
        val titulo = ht["POPUP_TITULO"] as String?
        val mensaje = ht["POPUP_TEXTO"] as String?
        this.mListener.onSuccessProcessData(titulo, mensaje, null)
    }


}
