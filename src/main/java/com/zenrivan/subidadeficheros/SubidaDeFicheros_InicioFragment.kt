/*
 * Shows one introductory screen of a file-upload flow, filled from screen data held by the host
 * activity. onAttach requires the host to implement the listener interface, onCreateView inflates
 * the layout and keeps its views, and onResume picks the current screen by the host's step number,
 * logs its analytics event, fills the views and sets the button handlers. The continue action is
 * handed back to the host, which decides what comes next.
 */
package com.zenrivan.subidadeficheros

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.zenrivan.R
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.elroro.CoreUtils

class SubidaDeFicheros_InicioFragment : Fragment() {

    internal var listener: OnDetalleSubidaFicherosInicioListener? = null
    lateinit var ivBack : ImageView
    lateinit var icono : ImageView
    lateinit var titulo : TextView
    lateinit var textoPrincipal : TextView
    lateinit var textoUno : TextView
    lateinit var textoDos : TextView
    lateinit var ivTextoTres : ImageView
    lateinit var textoTres : TextView
    lateinit var botoneraContinuar : ConstraintLayout
    lateinit var datosPantalla : PantallaObject

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            listener = activity as OnDetalleSubidaFicherosInicioListener



        } catch (e: ClassCastException) {
            // A host that does not implement the interface fails here with a message naming that
            // host.
            throw ClassCastException(activity!!.toString() + " tiene que implementar OnDetalleSubidaFicherosInicioListener")
        }

    }


    /**
     * Contract the host activity fulfils: it supplies the screen list, the current 1-based step
     * that indexes it, and handles the continue click.
     */
    interface OnDetalleSubidaFicherosInicioListener {
        val infoPantallasObject: InfoPantallasObject?
        fun getActualStep(): Int

        fun onComenzarInicioClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_subidaficheros_inicio, container, false)
        this.ivBack = view.findViewById<ImageView>(R.id.iv_back)
        this.icono = view.findViewById<ImageView>(R.id.iv_icono)
        this.titulo = view.findViewById<TextView>(R.id.tv_titulo)
        this.textoPrincipal = view.findViewById<TextView>(R.id.tv_texto_principal)
        this.textoUno = view.findViewById<TextView>(R.id.tv_texto_uno)
        this.textoDos = view.findViewById<TextView>(R.id.tv_texto_dos)
        this.ivTextoTres = view.findViewById<ImageView>(R.id.iv_texto_tres)
        this.textoTres = view.findViewById<TextView>(R.id.tv_texto_tres)
        // Boton
        this.botoneraContinuar = view.findViewById<ConstraintLayout>(R.id.botoneraContinuar)

        return view
    }

    /**
     * Content is rebuilt on every resume, so a step change made by the host while this fragment is
     * paused shows here; step 1 reads listaPantallas[0].
     */
    override fun onResume() {
        super.onResume()

        // Steps are 1-based
        datosPantalla = listener?.infoPantallasObject?.listaPantallas!![listener?.getActualStep()!!-1]

        val eventoFlurry = datosPantalla.eventoFlurry
        if (eventoFlurry != null) {
            CoreUtils.registrarEvento(eventoFlurry)
        }

        val iconoPantalla = datosPantalla.icono
        if (iconoPantalla != null) {
            // The icon value is a drawable resource id.
            icono.setImageResource(iconoPantalla)
        }

        titulo.text = datosPantalla.titulo

        textoPrincipal.text = datosPantalla.textoPrincipal

        // textos must hold at least two entries; with two, the third row is hidden, with three it
        // shows textos[2], and any other size leaves the third row as it was.
        textoUno.text = datosPantalla.textos[0]
        textoDos.text = datosPantalla.textos[1]
        if (datosPantalla.textos.size == 2) {
            ivTextoTres.visibility = View.GONE
            textoTres.visibility = View.GONE
        } else if (datosPantalla.textos.size == 3) {
            ivTextoTres.visibility = View.VISIBLE
            textoTres.visibility = View.VISIBLE
            textoTres.text = datosPantalla.textos[2]
        }

        // Both handlers are set again on each resume, replacing the previous ones.
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })

        botoneraContinuar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               if (listener!=null) {
                   listener?.onComenzarInicioClick()
               }
            }
        })
    }

}
