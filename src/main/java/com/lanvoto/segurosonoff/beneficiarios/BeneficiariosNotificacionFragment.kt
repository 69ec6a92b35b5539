/*
 * Final beneficiary step: one button asks the host activity to send the notification and then to
 * advance. The listener is bound in onAttach, the button is wired in onStart, and each resume logs
 * a screen event.
 */
package com.lanvoto.segurosonoff.beneficiarios

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elroro.CoreUtils
import com.lanvoto.R

class BeneficiariosNotificacionFragment : Fragment() {

    /**
     * Bound in onAttach. Using it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var listener: BeneficiariosNotificacionListener

    interface BeneficiariosNotificacionListener {
        fun pulsadoNext()
        fun pulsadoPrevious()
        fun enviarNotificacion()
    }

    /**
     * The host must implement the interface. Otherwise the cast fails and is rethrown with the
     * host named in the message.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        try {
            listener = activity as BeneficiariosNotificacionListener
        } catch (e: ClassCastException) {
            // El activity no implementa la interfaz, lanza excepción
            throw ClassCastException(
                "$activity tiene que implementar BeneficiariosNotificacionListener"
            )
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_beneficiarios_notificacion, container, false)
    }

    override fun onResume() {
        super.onResume()

        CoreUtils.registrarEvento("ScrOnOffBeneficiariosNotificar")
    }

    override fun onStart() {
        super.onStart()

        // The notification request comes before the advance, so the activity sends first and then
        // moves on.
        requireView().findViewById<TextView>(R.id.botonNotificar).setOnClickListener {
            listener.enviarNotificacion()
            listener.pulsadoNext()
        }
    }
}
