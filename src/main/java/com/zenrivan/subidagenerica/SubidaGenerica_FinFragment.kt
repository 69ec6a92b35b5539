package com.zenrivan.subidagenerica

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zenrivan.R
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.AsociarDocumentacionVO
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.CoreUtils
import com.google.android.material.button.MaterialButton

/**
 *
 * Fragment para mostrar una pantalla final de subida genérica tras haber metido todas las imagenes de una subida genérica.
 * Responde a la pulsación de un botón de aceptar para cerrar todo el flujo, y muestra un aviso de que las imagenes estarán disponibles en breve.
 *
 * Esta pantalla trae sus textos del resultado de asociar documentación que le proporciona la actividad.
 *
 */
class SubidaGenerica_FinFragment : Fragment() {

    // * Implementación interfaz listener para comunicación con la activity.
    internal var listener: OnDetalleSubidaGenericaFinListener? = null

    // * Datos de pantallas obtenidos de la actividad

    lateinit var infoPantallas: InfoPantallasObject

    // ** Retorna un string con el título o subtipo del documento que se ha almacenado
    fun getTipoDeDocumentoSeleccionado() = "${this.listener?.documentoAsociado?.let { if(!it.titulo.isNullOrEmpty()) it.titulo else it.subtipo }}"

    // ** Se adquiere el listener de la actividad

    override fun onAttach(activity: Context) {

        super.onAttach(activity)

        try {

            listener = activity as OnDetalleSubidaGenericaFinListener

        } catch (e: ClassCastException) {

            // The fragment cannot run without the activity callbacks, so a wrong host fails here
            // at attach time.
            throw ClassCastException("$activity tiene que implementar OnDetalleSubidaGenericaFinListener")

        }
    }
    // ** Se carga la vista del fragmento
    // * Se infla el layout "fragment_subidagenerica_fin"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // * Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_subidagenerica_fin, container, false)

    }

    // ** Se cargan todos los textos y se inician animaciones
    override fun onResume() {

        super.onResume()

        // This runs on every resume, so coming back to this screen logs the event again.
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_FIN)

        // * Se obtiene el objeto AsociarDocumentacion de la actividad
        val resultadoAsociarDocumentacion = this.listener?.resultadoAsociarDocumentacion

        // * Se obtienen los datos de pantallas de la actividad, o unos vacíos si no los hay
        infoPantallas = this.listener?.infoPantallasObject ?: InfoPantallasObject()

        // * Se carga el título si viene informado
        if (resultadoAsociarDocumentacion?.txtTitulo != null && resultadoAsociarDocumentacion.txtTitulo!!.isNotEmpty()) {

            // When there is no title, the title from the layout is kept.
            requireView().findViewById<TextView>(R.id.tv_titulo).text = resultadoAsociarDocumentacion.txtTitulo

        }

        // * Se carga el texto de información
        if (resultadoAsociarDocumentacion?.txtInfo != null && resultadoAsociarDocumentacion.txtInfo!!.isNotEmpty()) {

            requireView().findViewById<RelativeLayout>(R.id.rl_info).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_info_texto).text = resultadoAsociarDocumentacion.txtInfo

        } else {

            // The info box is hidden when there is no info text.
            requireView().findViewById<RelativeLayout>(R.id.rl_info).visibility = View.GONE

        }

        // * Se carga el texto descripción
        if (resultadoAsociarDocumentacion?.txtDescripcion != null && resultadoAsociarDocumentacion.txtDescripcion!!.isNotEmpty()) {

            requireView().findViewById<TextView>(R.id.tv_disponible_final_texto).text = resultadoAsociarDocumentacion.txtDescripcion

        }
        else {
            val resources: Resources? = activity?.resources
            // The count is passed twice: once to pick the plural form and once as the format
            // argument, so 3 screens with images select the plural form with "3" in the text. If
            // the fragment is not attached to an activity, the text is set to null.
            requireView().findViewById<TextView>(R.id.tv_disponible_final_texto).text = resources?.getQuantityString(R.plurals.subida_multiple_final_documentos, infoPantallas.onlyScreenWithImages.size, infoPantallas.onlyScreenWithImages.size, getTipoDeDocumentoSeleccionado())

        }

        // * Se carga el texto de contrato
        if (resultadoAsociarDocumentacion?.txtAviso != null && resultadoAsociarDocumentacion.txtAviso!!.isNotEmpty()) {

            requireView().findViewById<TextView>(R.id.tv_contrato_info_texto).text = resultadoAsociarDocumentacion.txtAviso

        }
        else {

            // A missing listener or document makes the inserted type read as the text "null",
            // because the string template prints null values.
            requireView().findViewById<TextView>(R.id.tv_contrato_info_texto).text = getString(R.string.subida_multiple_final_validacion, getTipoDeDocumentoSeleccionado())

        }

        // * Se inicializan las animaciones de entrada de los cuadrados

        val animationDisponible: Animation = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)

        // Each box gets its own Animation instance because each one needs a different start
        // offset.
        val animationEnproceso: Animation = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)

        // The offsets of 0, 200 and 400 ms make the three boxes enter one after another.
        animationEnproceso.startOffset = 200

        val animationInformacion: Animation = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)

        animationInformacion.startOffset = 400

        // * Se asignan a las vistas y se inician

        requireView().findViewById<RelativeLayout>(R.id.rl_cantidad_disponible).startAnimation(animationDisponible)

        requireView().findViewById<RelativeLayout>(R.id.rl_contrato).startAnimation(animationEnproceso)

        requireView().findViewById<RelativeLayout>(R.id.rl_info).startAnimation(animationInformacion)

        // * Se asocia el listener de la pulsación del botón de aceptar
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).setOnClickListener {

            listener?.pulsadoFinal()

        }

        //** Se oculta el diálogo de la actividad tras 200 ms.

        Handler().postDelayed({

            // Handler() binds to the current thread's looper, which in onResume is the main
            // thread, so this runs on the UI thread 200 ms later.
            listener?.hideDialog()

        }, 200)
    }

    //** Interfaz de OnDetalleSubidaGenericaFinListener
    interface OnDetalleSubidaGenericaFinListener {

        fun pulsadoFinal()

        /**
         * Its titulo is preferred over subtipo when naming the document type.
         */
        val documentoAsociado: DocumentoSubidaFicherosVO?
        val resultadoAsociarDocumentacion: AsociarDocumentacionVO?

        fun hideDialog()

        /**
         * When this is null, an empty InfoPantallasObject is used instead.
         */
        val infoPantallasObject: InfoPantallasObject?

    }


}
