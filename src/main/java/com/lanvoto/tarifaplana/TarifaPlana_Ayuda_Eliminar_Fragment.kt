/*
 * Shows the help screen for removing a flat rate and logs its screen event on each resume. It
 * tells the host activity which of its two controls was tapped, so the host must implement
 * OnAyudaEliminarTarifaPlanaListener.
 */
package com.lanvoto.tarifaplana

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elroro.CoreUtils
import com.lanvoto.R

class TarifaPlana_Ayuda_Eliminar_Fragment : Fragment() {

	lateinit var listener: OnAyudaEliminarTarifaPlanaListener

	//Vistas
	lateinit var ivCerrar: ImageView
	lateinit var botonAyuda: TextView


	/**
	 * Fails at attach time, naming the host, when the activity does not implement the listener, so
	 * the click handlers never reach an unset listener.
	 */
	override fun onAttach(activity: Context) {
		super.onAttach(activity)
		try {
			listener = activity as OnAyudaEliminarTarifaPlanaListener
		} catch (e: ClassCastException) {
			throw ClassCastException("$activity tiene que implementar OnAyudaEliminarTarifaPlanaListener")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_tarifaplana_ayuda_eliminar, container, false)
		ivCerrar = view.findViewById(R.id.iv_cerrar)
		botonAyuda = view.findViewById(R.id.boton_ayuda)
		return view
	}


	override fun onResume() {
		super.onResume()

		CoreUtils.registrarEvento("ScrEditarTarifaPlanaAyudaEliminar")
		// The help button passes true and the close icon passes false; both handlers are set again
		// on every resume.
		botonAyuda.setOnClickListener { listener.cerrarAyudaEliminar(true) }
		ivCerrar.setOnClickListener { listener.cerrarAyudaEliminar(false) }
	}


	interface OnAyudaEliminarTarifaPlanaListener {
		fun cerrarAyudaEliminar(llamar: Boolean)
	}
}
