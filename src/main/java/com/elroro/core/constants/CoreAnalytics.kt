/*
 * Provides analytics names: event prefixes, parameter keys and their string values. Its helpers
 * build small Hashtable parameter maps for events; ApiServiceTalratia uses
 * getParamResultadoOperacionOk together with PREFIX_COMMAND.
 */
package com.elroro.core.constants

import java.util.Hashtable

object CoreAnalytics {

    const val PREFIX_ACTION = "Acc"
    const val PREFIX_COMMAND = "Cmd"
    const val PREFIX_SCREEN = "Scr"

    const val P_TIPO_ACCESO = "tipo_acceso"

    // VALORES
    const val V_TRUE = "TRUE"
    const val V_FALSE = "FALSE"

    const val P_RESULTADO_OPERACION = "resultado_operacion"
    const val V_OK = "OK"
    const val V_KO = "KO"
    const val P_ESTADO = "estado"
    const val V_0 = "0"
    const val V_1 = "1"

    const val P_ACCION = "accion"

    const val CMD_CALL_ME_BACK = "CallMeBack"
    const val CMD_CALL_ME_BACK_SEGUROS = "CallMeBackSeguros"

    /**
     * Returns a new one-entry table; for example, getOnlyOneParam(P_ESTADO, V_1) gives {estado=1}.
     */
    fun getOnlyOneParam(paramTitle: String, paramValue: String) : Hashtable<String, String>{
        val parametros = Hashtable<String, String>()
        parametros.put(paramTitle, paramValue)
        return parametros
    }

    /**
     * true maps to resultado_operacion=OK and false to KO. ApiServiceTalratia sends this with its
     * Cmd events.
     */
    fun getParamResultadoOperacionOk(resultOk: Boolean) : Hashtable<String, String>{
        // A new table is built on each call, so callers can change it freely.
        val parametros = Hashtable<String, String>()
        if (resultOk) {
            parametros.put(P_RESULTADO_OPERACION, V_OK)
        } else {
            parametros.put(P_RESULTADO_OPERACION, V_KO)
        }
        return parametros
    }

}
