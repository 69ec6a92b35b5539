/*
 * Deletes one scheduled date, identified by fechaID, for nuc through the
 * SegurosOnOffProgramacionFechasBorrado service. It logs OK or KO under CmdOnOffBajaFechaPrograma
 * before notifying the listener.
 */
package com.lanvoto.segurosonoff.programacion.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import java.util.Hashtable

class SegurosOnOffBajaFechaProgramacionModelAction(val nuc: String, val fechaID: String, val listener: ResultWithTitleAndObjectModelActionListener) : ModelAction() {

	init {
		setServicio("SegurosOnOffProgramacionFechasBorrado")
	}

	private fun registrarEvento(exito: Boolean) {
		//Registrar el resultado de la operación
		val info = Hashtable<String, Any>()
		info.put("resultado_operacion", if (exito) "OK" else "KO")
		CoreUtils.registrarEvento("CmdOnOffBajaFechaPrograma", info)
	}

    override fun onRespuestaError(errores: Hashtable<String, Any>?, mensajeAction: Acciones?) {
		// KO is logged first, before the reply is read.
		registrarEvento(false)
        // Sin datos de "PANTALLA" se usa una tabla vacía
        val pantalla = errores?.get("PANTALLA") as Hashtable<String, Any>? ?: Hashtable()
        listener.onErrorProcessData(
            pantalla["POPUP_TITULO"] as String? ?: "",
            pantalla["POPUP_TEXTO"] as String? ?: "", pantalla, mensajeAction
        )
    }

	override fun execute() {
		iniciarParametros()
		addParametro("NUC_SEGURO_ONOFF", nuc)
		// fechaID goes out under API_ID, the key whose value
		// SegurosOnOffAltaFechaProgramacionModelAction returns on success.
		addParametro("API_ID", fechaID)
		ejecutarPeticion()
	}

	override fun onRespuestaOk(ret: Hashtable<String, Any>?) {
		registrarEvento(true)
		// A successful deletion carries no data, so the listener always receives null here and the
		// reply table is ignored.
		listener.onSuccessProcessData(null)
	}
}
