/*
 * Error screen for the On/Off insurance flow whose retry button hands control back to the host
 * activity. onAttach stores the host as OnErrorSegurosOnOffListener, so the listener is already
 * set when onCreateView wires the botoneraBottom click to pulsadoReintentar.
 */
package com.lanvoto.segurosonoff.contratacion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.lanvoto.R

class SegurosOnOff_Error_Fragment : Fragment() {

    lateinit var listener: OnErrorSegurosOnOffListener
    lateinit var botonIntentar: ConstraintLayout

    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        // A host that does not implement the interface fails at attach time with a
        // ClassCastException naming the activity.
        try {
            listener = activity as OnErrorSegurosOnOffListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnErrorTarifaPlanaListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        val rootView = inflater.inflate(R.layout.fragment_detalesegurosonoff_error, container, false)

        botonIntentar = rootView.findViewById(R.id.botoneraBottom)

        botonIntentar.setOnClickListener {
            listener.pulsadoReintentar()
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
    }

    interface OnErrorSegurosOnOffListener {
        fun pulsadoReintentar()
    }
}
