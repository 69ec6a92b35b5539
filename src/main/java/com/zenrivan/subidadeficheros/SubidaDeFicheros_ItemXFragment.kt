/*
 * Drives one step of a file-upload flow: the host activity supplies the screens and the current
 * step, and this fragment shows the screen for that step and lets the user attach an image for it.
 * onAttach takes the host as the listener, onCreateView binds the views, and onResume reads the
 * step's PantallaObject into datosPantalla before filling texts and loading any existing image.
 * The view is always in one of three states (loading, image shown, nothing attached), set by
 * showLoadingImage, showEditMode and hideEditMode. Only the image-shown state enables the continue
 * button.
 */
package com.zenrivan.subidadeficheros

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.zenrivan.R
import com.zenrivan.detalledocumentacionpendiente.listener.OnGestionDNIListener
import com.zenrivan.dialogs.GestionDocumentacionPendienteDialog
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.elroro.CoreUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.util.Hashtable

class SubidaDeFicheros_ItemXFragment : Fragment() {
    /**
     * Set in onAttach from the host context. Every call through it uses ?. so a null listener just
     * skips the call.
     */
    internal var listener: OnDetalleSubidaFicherosItemListener? = null

    lateinit var tvTitulo: TextView
    lateinit var tvTextoPrincipal: TextView
    lateinit var clAdjuntar: ConstraintLayout
    lateinit var ivAdjuntar: ImageView
    lateinit var clModificar: ConstraintLayout
    lateinit var ivImagen: ImageView
    lateinit var ivImagenResultado: ImageView
    lateinit var clCargando: ConstraintLayout
    lateinit var botoneraContinuar: ConstraintLayout
    lateinit var botonText: TextView
    lateinit var botonIcon: ImageView

    /**
     * Assigned in onResume, so showDialogoGestionImagen and its camera callback rely on onResume
     * having run first.
     */
    lateinit var datosPantalla: PantallaObject

    /**
     * Must be implemented by the host activity. It both receives user actions and provides the
     * screen list and current step.
     */
    interface OnDetalleSubidaFicherosItemListener {
        fun onCameraClick(item: String)
        fun onGaleryClick(multiple: Boolean)
        fun onContinuarItemXClick()

        fun getActualStep(): Int
        val infoPantallasObject: InfoPantallasObject?
        val detallesDocumentacionPendiente: DetalleDocumentacionPendienteVO?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails here with a clearer
        // ClassCastException message.
        listener = try {
            context as OnDetalleSubidaFicherosItemListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context tiene que implementar OnDetalleSubidaFicherosItemListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_subidaficheros_item, container, false)
        tvTitulo = view.findViewById(R.id.tv_titulo)
        tvTextoPrincipal = view.findViewById(R.id.tv_texto_principal)
        clAdjuntar = view.findViewById(R.id.cl_adjuntar)
        ivAdjuntar = view.findViewById(R.id.iv_adjuntar)
        clModificar = view.findViewById(R.id.cl_modificar)
        ivImagen = view.findViewById(R.id.iv_imagen)
        ivImagenResultado = view.findViewById(R.id.iv_imagen_resultado)
        clCargando = view.findViewById(R.id.cl_cargando)
        botoneraContinuar = view.findViewById(R.id.botoneraContinuar)
        botonText = view.findViewById(R.id.botonText)
        botonIcon = view.findViewById(R.id.botonIcon)

        // The button starts disabled and invisible-result, and stays so until an image loads and
        // showEditMode runs.
        botoneraContinuar.isEnabled = false
        ivImagenResultado.visibility = View.INVISIBLE

        return view
    }

    /**
     * Runs again on every resume, so returning to the fragment reloads the screen data, refires
     * the analytics event and restarts any image load. getActualStep is 1-based: step 1 reads
     * index 0 of getListaPantallas().
     */
    override fun onResume() {
        super.onResume()

        /* este item se usa para todos los tipos de documento, por lo que sus características son las mismas
         * con la excepción de su información.
         * Es por ello que los diferentes campos se cargan a partir de la pantalla del Step actual
         */

        datosPantalla = listener?.infoPantallasObject?.getListaPantallas()!![listener?.getActualStep()!! - 1]

        // The analytics event is sent only when the screen defines eventoFlurry, with the document
        // type as its single parameter.
        val params = Hashtable<String, String>()
        params[BuzonFC.P_DOCUMENTO] = datosPantalla.tipo

        datosPantalla.eventoFlurry?.let { CoreUtils.registrarEvento(it, params) }

        // icono is read as a resource id.
        datosPantalla.icono?.let { ivAdjuntar.setImageResource(it) }
        datosPantalla.textoPrincipal?.let { tvTextoPrincipal.text = it }
        // The title is shown only when non-null and not empty. Otherwise height 0 makes it take no
        // space, since INVISIBLE alone keeps its layout space.
        if(datosPantalla.titulo!=null && !datosPantalla.titulo.equals("", true)) {
            val params: ViewGroup.LayoutParams = tvTitulo.getLayoutParams()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tvTitulo.setLayoutParams(params)
            tvTitulo.setVisibility(View.VISIBLE)
            tvTitulo.setText(datosPantalla.titulo)
        } else {
            val params: ViewGroup.LayoutParams = tvTitulo.getLayoutParams()
            params.height = 0
            tvTitulo.setLayoutParams(params)
            tvTitulo.setVisibility(View.INVISIBLE)
        }

        // A local uriImagen wins over a remote url. A null or empty url leaves the screen in the
        // nothing-attached state.
        if(datosPantalla.uriImagen!=null){
            loadImage(Uri.parse(datosPantalla.uriImagen))
        } else if (datosPantalla.url != null) {
            if(!isNullOrEmpty(datosPantalla.url)) {
                showLoadingImage()
                // Same loading, then edit or hide path as loadImage, but without the 90-degree
                // rotation.
                Picasso.get().load(datosPantalla.url)
                        .fit()
                        .centerCrop()
                        .into(ivImagenResultado, object : Callback {
                            override fun onSuccess() {
                                showEditMode()
                            }

                            override fun onError(e: Exception?) {
                                hideEditMode()
                            }
                        })
            } else {
                hideEditMode()
            }
        } else {
            hideEditMode()
        }

        // Both the attach and modify areas open the same picker dialog.
        clAdjuntar.setOnClickListener { showDialogoGestionImagen() }
        clModificar.setOnClickListener { showDialogoGestionImagen() }
        botoneraContinuar.setOnClickListener(){
            listener?.onContinuarItemXClick()
        }
    }

    /**
     * Used to treat an empty url the same as a missing one, e.g. "" returns true.
     */
    fun isNullOrEmpty(str: String?): Boolean {
        return (str == null || str.length == 0)
    }

    /**
     * Opens a full-screen picker. Camera forwards the screen's tipo, and only when it is non-null;
     * gallery always asks for a single image.
     */
    fun showDialogoGestionImagen() {
        val unDialogo = GestionDocumentacionPendienteDialog(context, object : OnGestionDNIListener {
            override fun onCameraClickListener() {
                datosPantalla.let { item ->
                    datosPantalla.tipo?.let { item.tipo?.let { listener?.onCameraClick(it) } }
                }
            }

            override fun onGaleryClickListener() {
                listener?.onGaleryClick(multiple = false)
            }
        }, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        unDialogo.show()
    }

    /**
     * Shows the loading state, then draws the image rotated 90 degrees into ivImagenResultado.
     * Success enables continue; failure falls back to the attach state.
     */
    fun loadImage(uri: Uri?) {
        showLoadingImage()
        Picasso.get().load(uri)
                .fit()
                .centerCrop()
                .rotate(90F)
                .into(ivImagenResultado, object : Callback {
                    override fun onSuccess() {
                        showEditMode()
                    }

                    override fun onError(e: Exception) {
                        hideEditMode()
                    }
                })
    }

    /**
     * Loading state: only the spinner area and the placeholder image are visible, and continue is
     * disabled.
     */
    fun showLoadingImage() {
        botoneraContinuar.isEnabled = false
        changeColorContinueButton()

        ivImagen.visibility = View.VISIBLE
        ivImagenResultado.visibility = View.INVISIBLE

        clAdjuntar.visibility = View.GONE
        clModificar.visibility = View.GONE
        clCargando.visibility = View.VISIBLE
    }

    /**
     * Image-shown state: the result image replaces the placeholder, the modify area replaces
     * attach, and continue is enabled.
     */
    fun showEditMode() {
        botoneraContinuar.isEnabled = true
        changeColorContinueButton()

        ivImagen.visibility = View.GONE
        ivImagenResultado.visibility = View.VISIBLE
        ivImagenResultado.scaleType = ImageView.ScaleType.CENTER

        clAdjuntar.visibility = View.GONE
        clModificar.visibility = View.VISIBLE
        clCargando.visibility = View.GONE
    }

    /**
     * Nothing-attached state: placeholder plus attach area, continue disabled.
     */
    fun hideEditMode() {
        botoneraContinuar.isEnabled = false
        changeColorContinueButton()

        ivImagen.visibility = View.VISIBLE
        ivImagenResultado.visibility = View.INVISIBLE

        clAdjuntar.visibility = View.VISIBLE
        clModificar.visibility = View.GONE
        clCargando.visibility = View.GONE
    }



    /**
     * Reads isEnabled, so callers set it first. Enabled gives white (255,255,255); disabled gives
     * light grey (204,204,204). The isAdded check skips recoloring when a Picasso callback arrives
     * after the fragment is detached.
     */
    fun changeColorContinueButton() {
        if (isAdded) {
            if (botoneraContinuar.isEnabled) {
                botonText.setTextColor(Color.argb(255, 255, 255, 255))
                botonIcon.setColorFilter(Color.argb(255, 255, 255, 255))
            } else {
                botonText.setTextColor(Color.argb(255, 204, 204, 204))
                botonIcon.setColorFilter(Color.argb(255, 204, 204, 204))
            }
        }
    }
}
