/*
 * Sends the AltaEventoEmbudo command with the fixed values PRODUCTO CONTRATACION_SEGURO_ONOFF and
 * EVENTO SELECCION_CUENTA, taking no constructor input; both response handlers are empty, so
 * nothing reaches a caller.
 */
package com.lanvoto.segurosonoff.contratacion.modelaction

import com.braroto.abancanetwork.model.ModelAction
import java.util.Hashtable

class SegurosOnOffSeleccionDeCuentaModelAction: ModelAction() {

    init {
        setCommandName("AltaEventoEmbudo")
    }

    override fun execute() {
        initCommand()
        addParameter("PRODUCTO", "CONTRATACION_SEGURO_ONOFF")
        addParameter("EVENTO","SELECCION_CUENTA")
        startCommand()
    }

    override fun onSuccess(hashTable: Hashtable<String, Any>?) {
    }

    override fun onError(hashTable: Hashtable<String, Any>?, acciones: Acciones?) {
    }


}
