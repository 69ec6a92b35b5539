/*
 * Shows the success screen that ends a flat-rate flow. On each resume it logs a contract or edit
 * event, picks the mailbox text from the host's action, and slides in the price, contract and info
 * blocks one after another. Views are looked up in onCreateView and used in onResume, so onResume
 * depends on that order. The continue button calls the host, which must implement
 * OnFinalTarifaPlanaListener.
 */
package com.lanvoto.tarifaplana

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elroro.CoreUtils
import com.lanvoto.R

class TarifaPlana_Final_fragment : Fragment() {
    lateinit var listener: OnFinalTarifaPlanaListener

    /**
     * These nullable view fields stay null until onCreateView assigns them.
     */
    var precio: RelativeLayout? = null
    var precioInfoTexto: TextView? = null

    var contrato: RelativeLayout? = null
    var contratoInfoTexto: TextView? = null
	var tvTextoBuzon: TextView? = null

    var info: RelativeLayout? = null
    var infoTexto: TextView? = null

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            listener = activity as OnFinalTarifaPlanaListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnFinalTarifaPlanaListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tarifaplana_final, container, false)

        view.findViewById<View>(R.id.boton_continuar).setOnClickListener {
            listener.pulsadoFinal()
        }

		tvTextoBuzon = view.findViewById(R.id.tv_contrato_info_texto)

        precio = view.findViewById(R.id.rl_precio)
        precioInfoTexto = view.findViewById(R.id.tv_precio)


		contrato = view.findViewById(R.id.rl_contrato)
        contratoInfoTexto = view.findViewById(R.id.tv_contrato_info_texto)


        info = view.findViewById(R.id.rl_info)
        infoTexto = view.findViewById(R.id.tv_info_texto)


        return view
    }

    override fun onResume() {
        super.onResume()


			// Any action other than CONTRATACION_TARIFA_PLANA, including ADHESION_TARIFA_PLANA,
			// logs the edit event.
			if (listener.getAccion() == "CONTRATACION_TARIFA_PLANA")
				CoreUtils.registrarEvento("ScrContratarTarifaPlanaFinOK")
			else
				CoreUtils.registrarEvento("ScrEditarTarifaPlanaFinOK")


		// ADHESION_TARIFA_PLANA and ANADIR_SEGURO_TARIFA_PLANA share the modify text, while
		// CONTRATACION_TARIFA_PLANA and any other action get the contract text.
		tvTextoBuzon!!.text = when {
				listener.getAccion() == "ADHESION_TARIFA_PLANA" -> getString(R.string.tarifa_plana_adhesion_seguros_texto_buzon_modificar)
				listener.getAccion() == "ANADIR_SEGURO_TARIFA_PLANA" -> getString(R.string.tarifa_plana_adhesion_seguros_texto_buzon_modificar)
				else -> getString(R.string.tarifa_plana_adhesion_seguros_texto_buzon_contratar)
			}

            // Each block gets its own animation instance so that its start offset stays separate:
            // price starts at once, contract after 200 ms and info after 400 ms, and all three run
            // again on every resume.
            val spin = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)

            val spin2 = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
            spin2.startOffset = 200

            val spin3 = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
            spin3.startOffset = 400

            precio!!.startAnimation(spin)
            contrato!!.startAnimation(spin2)
            info!!.startAnimation(spin3)
        }

        interface OnFinalTarifaPlanaListener {
            fun pulsadoFinal()
            fun getAccion(): String
        }
    }
