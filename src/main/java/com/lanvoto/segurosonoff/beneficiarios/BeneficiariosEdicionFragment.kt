/*
 * Collects one beneficiary name and checks that it is not blank. A valid name is appended to the
 * activity-owned list, and the activity is then asked to advance. The listener is bound in
 * onAttach, the save button is wired in onStart, and each resume logs a screen event.
 */
package com.lanvoto.segurosonoff.beneficiarios

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elroro.CoreUtils
import com.lanvoto.R
import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList

class BeneficiariosEdicionFragment : Fragment() {

    /**
     * Bound in onAttach from the host activity. Any use before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: BeneficiariosEdicionListener

    interface BeneficiariosEdicionListener {
        fun getBeneficiarios() : ArrayList<String>
        fun pulsadoNext()
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        try {
            listener = activity as BeneficiariosEdicionListener
        } catch (e: ClassCastException) {
            // El activity no implementa la interfaz, lanza excepción
            throw ClassCastException(
                "$activity tiene que implementar BeneficiariosEdicionListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_beneficiarios_edicion, container, false)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning to this screen logs the event again.
        CoreUtils.registrarEvento("ScrOnOffBeneficiariosEditar")
    }

    override fun onStart() {
        super.onStart()

        requireView().findViewById<TextView>(R.id.botonGuardar).setOnClickListener {
            almacenarYSalir()
        }
    }

    /**
     * A blank or whitespace-only entry such as "   " sets the error on the input container and
     * stores nothing. Otherwise the text is added as typed, with no trimming, so " abc " is stored
     * with its spaces. This method adds no count or duplicate check of its own.
     */
    fun almacenarYSalir() {
        if (requireView().findViewById<EditText>(R.id.editNombre).text.isNullOrBlank()) {
            // Marcamos error de nombre
            requireView().findViewById<TextInputLayout>(R.id.contenedorNombre).error = getString(R.string.indicar_nombre_beneficiario)
        }
        else {
            // Almacenamos el beneficiario
            listener.getBeneficiarios().add(requireView().findViewById<EditText>(R.id.editNombre).text.toString())

            // Salimos
            listener.pulsadoNext()
        }
    }
}
