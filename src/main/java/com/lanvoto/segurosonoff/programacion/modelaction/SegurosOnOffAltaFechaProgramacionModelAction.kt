/*
 * Adds one date to the schedule of nuc through the SegurosOnOffProgramacionFechasAlta service. The
 * date is formatted once at construction, and execute sends it with nuc. The reply path logs OK or
 * KO before telling the listener, and success yields the new entry's API_ID.
 */
package com.lanvoto.segurosonoff.programacion.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable

class SegurosOnOffAltaFechaProgramacionModelAction (val nuc: String, val fecha: Date, val listener: ResultWithTitleAndObjectModelActionListener) : ModelAction() {
	lateinit var fechaFormateada: String

	init {
		setServicio("SegurosOnOffProgramacionFechasAlta")
		// SimpleDateFormat uses the device's default time zone, so the day sent is fecha's local
		// calendar day, as a four-digit year and two-digit month and day.
		fechaFormateada = SimpleDateFormat("yyyy-MM-dd").format(fecha)
	}

	private fun registrarEvento(exito: Boolean) {
		//Registrar el resultado de la operación
		val info = Hashtable<String, Any>()
		info.put("resultado_operacion", if (exito) "OK" else "KO")
		CoreUtils.registrarEvento("CmdOnOffAltaFechaPrograma", info)
	}

    override fun onRespuestaError(errores: Hashtable<String, Any>?, mensajeAction: Acciones?) {
		// KO is logged before the reply is read.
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
        addParametro("FECHA_A_PROGRAMAR", fechaFormateada)
        ejecutarPeticion()
    }

    override fun onRespuestaOk(ret: Hashtable<String, Any>?) {
		registrarEvento(true)
        // Passes the reply's API_ID string, or null when the reply or the key is absent.
        // SegurosOnOffBajaFechaProgramacionModelAction sends this same key to delete a date.
        listener.onSuccessProcessData(ret?.get("API_ID") as String?)
    }
}
