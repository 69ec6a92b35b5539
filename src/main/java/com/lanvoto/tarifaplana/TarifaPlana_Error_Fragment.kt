/*
 * Shows the error screen and forwards taps on its bottom button bar to the host's retry callback.
 * The host must implement OnErrorTarifaPlanaListener, or attaching fails.
 */
package com.lanvoto.tarifaplana

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.lanvoto.R

class TarifaPlana_Error_Fragment : Fragment() {

	lateinit var listener: OnErrorTarifaPlanaListener
	lateinit var botonIntentar: ConstraintLayout


	override fun onAttach(activity: Context) {
		super.onAttach(activity)
		try {
			listener = activity as OnErrorTarifaPlanaListener
		} catch (e: ClassCastException) {
			throw ClassCastException("$activity tiene que implementar OnErrorTarifaPlanaListener")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_tarifaplana_error, container, false)
		// The whole bottom bar view is the retry target, and its handler is set once here rather
		// than on resume.
		botonIntentar = view.findViewById(R.id.botoneraBottom)
		botonIntentar.setOnClickListener { listener.onReintentarClickListener() }
		return view
	}


	/**
	 * Nothing runs on resume beyond the superclass, and no screen event is logged here.
	 */
	override fun onResume() {
		super.onResume()

	}

	interface OnErrorTarifaPlanaListener {
		fun onReintentarClickListener()
	}
}
