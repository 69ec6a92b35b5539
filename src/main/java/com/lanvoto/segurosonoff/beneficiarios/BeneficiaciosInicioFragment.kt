/*
 * Lets the user choose between legal and custom beneficiaries, while the hosting activity, cast to
 * the listener in onAttach, holds the selected type and the beneficiary list. onResume redraws the
 * stored choice, and onStart wires click handlers that act only when the tapped option differs
 * from the stored one. The legal option then asks the host to save legal beneficiaries, and the
 * custom option moves to configuration. Both selection methods write the type back to the listener
 * and restyle both panels, so one option shows as selected and the other reset.
 */
package com.lanvoto.segurosonoff.beneficiarios

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elroro.CoreUtils
import com.lanvoto.R

class BeneficiaciosInicioFragment: Fragment() {
    /**
     * Assigned in onAttach, so reading it before attach throws.
     */
    lateinit var listener: BeneficiariosInicioListener

    interface BeneficiariosInicioListener {
        fun pulsadoNext()
        fun grabarBeneficiariosLegales()
        fun getTipoSeleccionado():Int
        fun setTipoSeleccionado(tipo:Int)
        fun getBeneficiarios():ArrayList<String>
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // A failed cast is rethrown with the host's name, so a host lacking the interface
            // fails at attach and not on the first tap.
            listener = activity as BeneficiariosInicioListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " tiene que implementar BeneficiariosInicioListener")
        }
    }

    companion object {
        /**
         * Stored through the listener; onResume treats any value other than 0 as custom.
         */
        const val SELECCIONADO_TIPO_CUSTOM:Int = 1
        const val SELECCIONADO_TIPO_LEGAL:Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_beneficiarios_inicio, container, false)
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento("ScrOnOffBeneficiariosTipo")
        // Re-applied on each resume, for example when returning from configuration. The custom
        // branch always shows the configure button, whatever the list holds.
        if (listener.getTipoSeleccionado() == SELECCIONADO_TIPO_LEGAL) {
            seleccionarLegal()
        } else {
            seleccionarCustom(true)
        }
    }

    /**
     * requireView needs the view built in onCreateView, and the handlers are set again on every
     * start.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<ConstraintLayout>(R.id.clCustom).setOnClickListener {
            // If the list is empty, the button is hidden and pulsadoNext runs at once. If it has
            // entries, the button shows and the user proceeds by tapping it.
            if (listener.getTipoSeleccionado()!=SELECCIONADO_TIPO_CUSTOM) {
                val lista = listener.getBeneficiarios()
                seleccionarCustom(lista.isNotEmpty())
                if (lista.isEmpty()) {
                    listener.pulsadoNext()
                }
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.clLegales).setOnClickListener {
            // Restyles before asking the host to save, and tapping the already selected option
            // saves nothing again.
            if (listener.getTipoSeleccionado()!= SELECCIONADO_TIPO_LEGAL) {
                seleccionarLegal()
                listener.grabarBeneficiariosLegales()
            }
        }

        requireView().findViewById<TextView>(R.id.botonConfigurar).setOnClickListener {
            listener.pulsadoNext()
        }
    }

    /**
     * mostrarConfig only sets the configure button; GONE removes it from the layout.
     */
    fun seleccionarCustom(mostrarConfig:Boolean) {
        listener.setTipoSeleccionado(SELECCIONADO_TIPO_CUSTOM)
        requireView().findViewById<ConstraintLayout>(R.id.clCustom).setBackgroundResource(R.color.tipo_beneficiario_seleccionado)
        requireView().findViewById<TextView>(R.id.tituloCustom).setTextColor(ContextCompat.getColor(requireContext(), R.color.braroto_blue))
        requireView().findViewById<ImageView>(R.id.imgCustom).setColorFilter(ContextCompat.getColor(requireContext(), R.color.braroto_blue))
        requireView().findViewById<ImageView>(R.id.checkCustom).visibility=View.VISIBLE

        // The unselected check is INVISIBLE, not GONE, so it keeps its space and the panel does
        // not shift.
        requireView().findViewById<ConstraintLayout>(R.id.clLegales).setBackgroundResource(R.color.white)
        requireView().findViewById<ImageView>(R.id.imgLegal).clearColorFilter()
        requireView().findViewById<TextView>(R.id.tituloLegales).setTextColor(ContextCompat.getColor(requireContext(), R.color.braroto_black))
        requireView().findViewById<ImageView>(R.id.checkLegales).visibility=View.INVISIBLE

        requireView().findViewById<TextView>(R.id.botonConfigurar).visibility= if (mostrarConfig) View.VISIBLE else View.GONE
    }

    /**
     * Mirrors seleccionarCustom, but the configure button is always hidden for legal
     * beneficiaries.
     */
    fun seleccionarLegal() {
        listener.setTipoSeleccionado(SELECCIONADO_TIPO_LEGAL)
        requireView().findViewById<ConstraintLayout>(R.id.clLegales).setBackgroundResource(R.color.tipo_beneficiario_seleccionado)
        requireView().findViewById<TextView>(R.id.tituloLegales).setTextColor(ContextCompat.getColor(requireContext(), R.color.braroto_blue))
        requireView().findViewById<ImageView>(R.id.imgLegal).setColorFilter(ContextCompat.getColor(requireContext(), R.color.braroto_blue))
        requireView().findViewById<ImageView>(R.id.checkLegales).visibility=View.VISIBLE


        requireView().findViewById<ConstraintLayout>(R.id.clCustom).setBackgroundResource(R.color.white)
        requireView().findViewById<ImageView>(R.id.imgCustom).clearColorFilter()
        requireView().findViewById<TextView>(R.id.tituloCustom).setTextColor(ContextCompat.getColor(requireContext(), R.color.braroto_black))
        requireView().findViewById<ImageView>(R.id.checkCustom).visibility=View.INVISIBLE

        requireView().findViewById<TextView>(R.id.botonConfigurar).visibility=View.GONE
    }

}
