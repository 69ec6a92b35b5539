/*
 * Reads the weekly schedule of nuc from the SegurosOnOffProgramacionSemanalConsulta service, and
 * only nuc is sent. The reply handlers log OK or KO under CmdOnOffConsultaProgramaSemanal. They
 * then give the listener a ProgramacionSemanalSeguroOnOffVO or the error popup data.
 */
package com.lanvoto.segurosonoff.programacion.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.ProgramacionSemanalSeguroOnOffVO
import java.util.Hashtable

class SegurosOnOffProgramacionSemanalModelAction (val nuc: String, val listener: ResultWithTitleAndObjectModelActionListener) : ModelAction() {

	init {
		setServicio("SegurosOnOffProgramacionSemanalConsulta")
	}

	private fun registrarEvento(exito: Boolean) {
		//Registrar el resultado de la operación
		val info = Hashtable<String, Any>()
		info.put("resultado_operacion", if (exito) "OK" else "KO")
		CoreUtils.registrarEvento("CmdOnOffConsultaProgramaSemanal", info)
	}

    override fun onRespuestaError(errores: Hashtable<String, Any>?, mensajeAction: Acciones?) {
		// KO is logged before the reply is read.
		registrarEvento(false)
        // Sin datos de "PANTALLA" se usa una tabla vacía
        val pantalla = errores?.get("PANTALLA") as Hashtable<String, Any>? ?: Hashtable()
        // An absent title or text becomes an empty string, while the screen table and the action
        // pass through unchanged.
        listener.onErrorProcessData(
            pantalla["POPUP_TITULO"] as String? ?: "",
            pantalla["POPUP_TEXTO"] as String? ?: "", pantalla, mensajeAction
        )
    }

    override fun execute() {
        iniciarParametros()
        addParametro("NUC_SEGURO_ONOFF", nuc)
        ejecutarPeticion()
    }

    override fun onRespuestaOk(ret: Hashtable<String, Any>?) {
		registrarEvento(true)
        // Builds the same VO type as SegurosOnOffActualizarProgramacionSemanalModelAction, so
        // reading and updating the weekly schedule hand the listener matching objects.
        listener.onSuccessProcessData(ProgramacionSemanalSeguroOnOffVO(ret))
    }
}
