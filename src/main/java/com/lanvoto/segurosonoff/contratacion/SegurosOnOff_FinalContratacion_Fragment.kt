/*
 * Final step of contracting an On/Off insurance: it shows the final contracting layout and tells
 * the host activity when continue is pressed. onAttach casts the host to
 * FinalContratacionSeguroOnOffListener and onCreateView looks up the continue button. onResume
 * runs after both, logs ScrOnOffContratarFin and attaches the click handler that calls
 * pulsadoNext.
 */
package com.lanvoto.segurosonoff.contratacion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elroro.CoreUtils
import com.lanvoto.R

class SegurosOnOff_FinalContratacion_Fragment : Fragment() {

    lateinit var listener: FinalContratacionSeguroOnOffListener

    lateinit var botonContinuar: TextView

    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        try {
            listener = activity as FinalContratacionSeguroOnOffListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar ResumenContratacionSeguroOnOffListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        val rootView = inflater.inflate(R.layout.fragment_detallesegurosonoff_final_contratacion, container, false)

        botonContinuar = rootView.findViewById(R.id.tv_boton_continuar)

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // This is logged on every resume, so coming back to this screen records the event again.
        CoreUtils.registrarEvento("ScrOnOffContratarFin")

        botonContinuar.setOnClickListener {
            listener.pulsadoNext()
        }
    }

    interface FinalContratacionSeguroOnOffListener {
        fun pulsadoNext()
    }
}
