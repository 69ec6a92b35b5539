/*
 * Sends a weekly schedule for nuc to the SegurosOnOffProgramacionSemanalActualizacion service.
 * execute turns the seven Boolean day flags into parameters. The reply handlers log OK or KO under
 * one event name. They then give the listener either the updated schedule built from the reply, or
 * a popup title, text and screen table.
 */
package com.lanvoto.segurosonoff.programacion.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.vo.ProgramacionSemanalSeguroOnOffVO
import java.util.Hashtable

class SegurosOnOffActualizarProgramacionSemanalModelAction (val nuc: String, val programacion: ProgramacionSemanalSeguroOnOffVO, val listener: ResultWithTitleAndObjectModelActionListener) : ModelAction() {

	init {
		setServicio("SegurosOnOffProgramacionSemanalActualizacion")
	}

	private fun registrarEvento(exito: Boolean) {
		//Registrar el resultado de la operación
		val info = Hashtable<String, Any>()
		info.put("resultado_operacion", if (exito) "OK" else "KO")
		CoreUtils.registrarEvento("CmdOnOffActualizacionProgramaSemanal", info)
	}

    override fun onRespuestaError(errores: Hashtable<String, Any>?, mensajeAction: Acciones?) {
		// KO is logged before the reply is read.
		registrarEvento(false)
        // Sin datos de "PANTALLA" se usa una tabla vacía
        val pantalla = errores?.get("PANTALLA") as Hashtable<String, Any>? ?: Hashtable()
        listener.onErrorProcessData(
            pantalla["POPUP_TITULO"] as String? ?: "",
            pantalla["POPUP_TEXTO"] as String? ?: "",
            pantalla,
            mensajeAction
        )
    }

    override fun execute() {
        iniciarParametros()
        addParametro("NUC_SEGURO_ONOFF", nuc)
        // Every day flag passes through getString, so the service gets S or N and never a Boolean.
        addParametro("LUNES", getString(programacion.lunes))
        addParametro("MARTES", getString(programacion.martes))
        addParametro("MIERCOLES", getString(programacion.miercoles))
        addParametro("JUEVES", getString(programacion.jueves))
        addParametro("VIERNES", getString(programacion.viernes))
        addParametro("SABADO", getString(programacion.sabado))
        addParametro("DOMINGO", getString(programacion.domingo))
        ejecutarPeticion()
    }

	override fun onRespuestaOk(ret: Hashtable<String, Any>?) {
		registrarEvento(true)
        // The reply, possibly null, is parsed by the same VO type that
        // SegurosOnOffProgramacionSemanalModelAction returns.
        listener.onSuccessProcessData(ProgramacionSemanalSeguroOnOffVO(ret))
	}

	/**
	 * Maps true to S and false to N, so lunes=true and martes=false send LUNES=S and MARTES=N.
	 */
	fun getString(valor: Boolean): String = if (valor) "S" else "N"
}
