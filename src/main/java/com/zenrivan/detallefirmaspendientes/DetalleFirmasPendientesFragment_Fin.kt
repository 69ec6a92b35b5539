package com.zenrivan.detallefirmaspendientes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.zenrivan.BuzonIntegrator
import com.zenrivan.R
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.ResultadoFirmaDiferidaFirmarVO
import com.elroro.CoreUtils

class DetalleFirmasPendientesFragment_Fin : Fragment() {

    lateinit var txtTitulo: TextView
    lateinit var botoneraContinuar: ConstraintLayout

    lateinit var seccionDescripcion: RelativeLayout
    lateinit var txtDescripcion: TextView

    lateinit var txtInfoContrato: TextView
    lateinit var seccionContrato: RelativeLayout

    lateinit var info: RelativeLayout

    /**
     * The OnDetalleFirmasPendientesFinListener this fragment is using to communicate with its activity
     */
    internal var listener: OnDetalleFirmasPendientesFinListener? = null

    /**
     * Called when a fragment is first attached to its context.onCreate(Bundle) will be called after this.
     *
     * @param activity is the activity attached
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        try {
            // The cast fails when the host activity does not implement the listener; it is
            // rethrown with a message naming the host.
            listener = activity as DetalleFirmasPendientesFragment_Fin.OnDetalleFirmasPendientesFinListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                activity.toString() + " tiene que implementar OnDetalleFirmasPendientesFinListener"
            )
        }

    }

    /**
     * Kotlin Fragment inflates its UI in onCreateView() by instantiating a View in the fragment
     *
     * @return View the inflated layout of the fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_detallefirmaspendientes_final, container, false)

        txtTitulo = view.findViewById<View>(R.id.tv_titulo) as TextView
        botoneraContinuar = view.findViewById<View>(R.id.botoneraContinuar) as ConstraintLayout

        seccionDescripcion = view.findViewById<View>(R.id.rl_descripcion) as RelativeLayout
        txtDescripcion = view.findViewById<View>(R.id.tv_descripcion) as TextView

        txtInfoContrato = view.findViewById<View>(R.id.tv_contrato_info_texto) as TextView
        seccionContrato = view.findViewById<View>(R.id.rl_contrato) as RelativeLayout

        return view
    }

    /**
     * Called when the fragment is just about to become visible
     */
    override fun onResume() {
        super.onResume()

        // The event is logged on every resume, not only the first time the screen is shown.
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_FIN_SOLICITUD_FIRMA)

        val animacion1 = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        val animacion2 = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        // The second animation starts 200 ms later, so the contract section slides up after the
        // description.
        animacion2.startOffset = 200

        // A null listener or null result hides both sections and leaves the title as inflated.
        val resultadoFirmar = listener?.getResultadoFirmar()

        if (resultadoFirmar != null) {
            txtTitulo.text = resultadoFirmar.txtTitulo
            txtDescripcion.text = resultadoFirmar.txtDescripcion
            txtInfoContrato.text = resultadoFirmar.txtAviso

            // A blank text hides its section. This code only ever sets these sections to GONE,
            // never back to VISIBLE.
            if (resultadoFirmar.txtDescripcion.isBlank()) {
                seccionDescripcion.visibility = View.GONE
            }
            if (resultadoFirmar.txtAviso.isBlank()) {
                seccionContrato.visibility = View.GONE
            }
        } else {
            seccionDescripcion.visibility = View.GONE
            seccionContrato.visibility = View.GONE
        }

        seccionDescripcion.startAnimation(animacion1)
        seccionContrato.startAnimation(animacion2)

        // The listener is replaced on each resume. The correspondence is cleared before advancing,
        // and the host must be a DetalleFirmasPendientesActivity or the cast throws.
        botoneraContinuar.setOnClickListener {
            BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(null)
            (activity as DetalleFirmasPendientesActivity).pulsadoNext()
        }
    }

    /**
     * To communicate the result of the signature back from its activity
     * A simple OnDetalleFirmasPendientesFinListener interface is defined, which includes
     * a getter for extracting resultado firma data
     */
    interface OnDetalleFirmasPendientesFinListener {
        fun getResultadoFirmar(): ResultadoFirmaDiferidaFirmarVO?
    }

}
