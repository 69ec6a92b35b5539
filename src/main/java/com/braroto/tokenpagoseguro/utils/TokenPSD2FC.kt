/*
 * Holds the event names, event parameter keys and values shared by the payment token code;
 * ConfirmarPagoSeguroModelAction uses the confirmation event, both keys and all four values.
 */
package com.braroto.tokenpagoseguro.utils

class TokenPSD2FC {
    companion object {
        const val EV_TOKENPSD2_CONFIRMAR_PAGO = "CmdConfirmarPagoSeguro"
        const val EV_SCR_TOKENPSD2_AUTORIZAR_PAGO = "ScrTokenSeguroAutorizarPago"
        const val EV_ACCION_TOKENPSD2_EXPIRADO = "AccTokenSeguroExpirado"

        const val P_RESULTADO_OPERACION = "resultado_operacion"
        const val P_ACEPTAR = "aceptar"

        const val V_FALSE = "FALSE"
        const val V_TRUE = "TRUE"
        const val V_KO = "KO"
        const val V_OK = "OK"
    }
}
