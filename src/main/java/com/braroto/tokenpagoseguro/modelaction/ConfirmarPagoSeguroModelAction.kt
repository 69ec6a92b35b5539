/*
 * Sends a secure-payment confirmation command carrying the signature token, the accept choice and
 * the payment operation id, then records an event whose result is OK from onSuccess or KO from
 * onError, together with the accept flag.
 */
package com.braroto.tokenpagoseguro.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.tokenpagoseguro.utils.TokenPSD2FC
import com.elroro.CoreUtils
import java.util.Hashtable

class ConfirmarPagoSeguroModelAction(
    @JvmField val token: String,
    @JvmField val aceptar: Boolean,
    @JvmField val idOperacion: String,
): ModelAction() {

    init {
        setCommandName("ConfirmarPagoSeguro")
    }

    private fun registrarEvento(exito: Boolean) {
        val params = Hashtable<String, Any?>().apply {
            put(TokenPSD2FC.P_RESULTADO_OPERACION, if (exito) TokenPSD2FC.V_OK else TokenPSD2FC.V_KO)
            put(TokenPSD2FC.P_ACEPTAR, if (aceptar) TokenPSD2FC.V_TRUE else TokenPSD2FC.V_FALSE)
        }
        CoreUtils.registrarEvento(TokenPSD2FC.EV_TOKENPSD2_CONFIRMAR_PAGO, params)
    }

    override fun onError(parametros: Hashtable<String, Any>?, acciones: Acciones?) {
        registrarEvento(false)
    }

    override fun execute() {
        initCommand()
        addParameter("FIRMA", token)
        // The same choice goes to the server as S or N but to the event as TRUE or FALSE; aceptar
        // false sends N and logs FALSE.
        addParameter("ACEPTAR", if(aceptar) "S" else "N")
        addParameter("ID_OPERACION_PAGO", idOperacion)
        startCommand()
    }

    override fun onSuccess(parametros: Hashtable<String, Any>?) {
        registrarEvento(true)
    }
}
