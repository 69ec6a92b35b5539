package com.lanvoto.segurosonoff.contratacion.modelaction

import com.braroto.abancanetwork.model.ModelAction
import java.util.Hashtable

class SegurosOnOffSeleccionDeCuentaModelAction: ModelAction() {

    init {
        c("AltaEventoEmbudo")
    }

    /**
     * Sends a fixed funnel event. Both results are discarded, so callers get nothing back.
     */
    override fun execute() {
        a()
        a("PRODUCTO", "CONTRATACION_SEGURO_ONOFF")
        a("EVENTO","SELECCION_CUENTA")
        c()
    }

    override fun a(hashTable: Hashtable<String, Any>?) {
    }

    override fun a(hashTable: Hashtable<String, Any>?, acciones: Acciones?) {
    }


}
