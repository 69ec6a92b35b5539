/*
 * Shows the closing screen of a file upload flow and hands control back to the host activity when
 * the user continues. onAttach must run first and store the host as the listener. onCreateView
 * binds the views, and onResume reads the screen model at index lastStep from the host's list.
 * onResume then logs its event, fills three texts and slides three blocks up one after another.
 * Because this happens on every resume, the event and the animations repeat each time the fragment
 * comes back to the foreground.
 */
package com.zenrivan.subidadeficheros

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
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.elroro.CoreUtils

class SubidaDeFicheros_FinFragment : Fragment() {
    lateinit var datosPantalla: PantallaObject
    lateinit var textoUno: TextView
    lateinit var textoDos: TextView
    lateinit var textoTres: TextView
    lateinit var resultado: RelativeLayout
    lateinit var contrato: RelativeLayout
    lateinit var info: RelativeLayout
    lateinit var botoneraContinuar: ConstraintLayout

    /**
     * Set only in onAttach, so it is null before attach and onResume throws if it is still null.
     */
    internal var listener: OnDetalleSubidaFicherosFinListener? = null

    interface OnDetalleSubidaFicherosFinListener {
        val infoPantallasObject: InfoPantallasObject?
        val lastStep: Int?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnDetalleSubidaFicherosFinListener) {
            listener = context
        } else {
            // A host that does not implement the interface fails at attach time rather than later
            // in onResume.
            throw ClassCastException("${activity!!}" + " tiene que implementar OnDetalleSubidaFicherosFinListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_subidaficheros_final, container, false)

        // Se declaran los componentes de la pantalla
        textoUno = v.findViewById(R.id.tv_texto_uno)
        textoDos = v.findViewById(R.id.tv_texto_dos)
        textoTres = v.findViewById(R.id.tv_texto_tres)
        resultado = v.findViewById(R.id.rl_cantidad_disponible)
        contrato = v.findViewById(R.id.rl_contrato)
        info = v.findViewById(R.id.rl_info)
        botoneraContinuar = v.findViewById(R.id.botoneraContinuar)

        return v
    }

    override fun onResume() {
        super.onResume()

        // Recibimos el modelo pasado desde la Activity padre
        val listaPantallas = listener?.infoPantallasObject?.listaPantallas ?: throw NullPointerException()
        // lastStep is used directly as a list index: a null value throws NullPointerException and
        // an out-of-range value throws IndexOutOfBoundsException.
        datosPantalla = listaPantallas[listener?.lastStep ?: throw NullPointerException()]

        // Se trackea la entrada en esta pantalla.
        datosPantalla.eventoFlurry?.let { CoreUtils.registrarEvento(it) }

        // Pintamos los textos de la pantalla
        textoUno.text = datosPantalla.textos[0]
        // The model must carry at least three texts, one per TextView, or indexing fails.
        textoDos.text = datosPantalla.textos[1]
        textoTres.text = datosPantalla.textos[2]

        val animFrombottom = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        val animFrombottomSecond = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        val animFrombottomThird = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)

        // Separate animation instances are needed because each needs its own offset: blocks start
        // at 0, 200 and 400 ms.
        animFrombottomSecond.startOffset = 200
        animFrombottomThird.startOffset = 400

        resultado.startAnimation(animFrombottom)
        contrato.startAnimation(animFrombottomSecond)
        info.startAnimation(animFrombottomThird)


        // Configuramos el botón 'Continuar' de la botonera inferior
        botoneraContinuar.setOnClickListener {
            // Clears the shared ecorrespondencia before advancing. The cast fails if the host is
            // not a SubidaDeFicherosBaseActivity.
            BuzonIntegrator.getBuzonIntegration().ecorrespondencia = null
            (activity as SubidaDeFicherosBaseActivity).pulsadoNext()
        }

    }

}
