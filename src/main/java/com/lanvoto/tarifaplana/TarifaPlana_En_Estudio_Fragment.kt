/*
 * Shows the under-review end screen and hands the continue tap to the host, which must implement
 * OnEnEstudioTarifaPlanaListener. On each resume it logs either a contract event or an edit event,
 * depending on the host's action.
 */
package com.lanvoto.tarifaplana

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elroro.CoreUtils
import com.lanvoto.R

class TarifaPlana_En_Estudio_Fragment : Fragment() {

	lateinit var listener: OnEnEstudioTarifaPlanaListener

	//Vistas
	lateinit var botonContinuar: TextView

	/**
	 * Rethrows with the host's name when the activity does not implement the listener interface.
	 */
	override fun onAttach(activity: Context) {
		super.onAttach(activity)
		try {
			listener = activity as OnEnEstudioTarifaPlanaListener
		} catch (e: ClassCastException) {
			throw ClassCastException("$activity tiene que implementar OnEnEstudioTarifaPlanaListener")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_tarifaplana_en_estudio, container, false)
		botonContinuar = view.findViewById(R.id.boton_continuar)
		return view
	}


	override fun onResume() {
		super.onResume()


		// Only the exact action CONTRATACION_TARIFA_PLANA logs the contract event; every other
		// action value logs the edit event.
		if (listener.getAccion() == "CONTRATACION_TARIFA_PLANA")
			CoreUtils.registrarEvento("ScrContratarTarifaPlanaFinEnEstudio")
		else
			CoreUtils.registrarEvento("ScrEditarTarifaPlanaFinEnEstudio")

		botonContinuar.setOnClickListener { listener.onEnEstudioCerrarListener() }
	}

	interface OnEnEstudioTarifaPlanaListener {
		fun onEnEstudioCerrarListener()
		fun getAccion(): String
	}
}
