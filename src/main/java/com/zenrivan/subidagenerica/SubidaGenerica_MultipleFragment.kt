/*
 * Shows the images already attached to a generic upload flow and lets the user add more or start
 * the upload. onAttach takes the host activity as the listener. Each onResume reads the shared
 * InfoPantallasObject from the host, takes the entry at index 1 as datosPantalla, and switches
 * between an empty placeholder and an image grid. Picking a source in the dialog appends a new
 * PantallaObject to that shared list before handing control to the host's camera, document or
 * gallery action. The dialog callbacks read datosPantalla and infoPantallas, so onResume must have
 * run before any of them fire.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.dialogs.GestionDocumentacionGenericaPendienteDialog
import com.zenrivan.subidadeficheros.listener.OnGestionSeleccionDocumentoListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.adapter.SubidaGenerica_Multiple_ImagenesAdapter
import com.zenrivan.subidagenerica.adapter.SubidaGenerica_Multiple_ImagenesViewHolder
import com.zenrivan.subidagenerica.adapter.decoration.SpacesItemDecoration
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.CoreUtils
import com.google.android.material.button.MaterialButton

class SubidaGenerica_MultipleFragment : Fragment() {
    /**
     * Set in onAttach; every host call goes through it with safe calls, so those calls do nothing
     * while it is null.
     */
    internal var listener: OnDetalleSubidaGenericaMultipleListener? = null

    lateinit var datosPantalla: PantallaObject
    lateinit var infoPantallas: InfoPantallasObject

    interface OnDetalleSubidaGenericaMultipleListener {
        val infoPantallasObject: InfoPantallasObject?
        fun getActualStep(): Int
        fun goToEdit()
        fun onCameraClick(item: String)
        fun onSelDocumentoClick(multiple: Boolean)
        fun onGaleryClick(multiple: Boolean)
        fun uploadFiles(indexInicio: Int)
        val documentoAsociado: DocumentoSubidaFicherosVO?
    }

    /**
     * Needs a non-empty list and a non-empty listadoItems, because it reads the last entry and
     * item 0. The new entry's secuencia is one more than the last entry's: a last secuencia of 3
     * gives 4, and a null secuencia stays null.
     */
    fun createNewPantalla() {
        val listaPantallas = infoPantallas.listaPantallas
        listaPantallas.add(
            PantallaObject(
                listener?.documentoAsociado?.listadoItems?.get(0), "", 0,
                "", "", ArrayList<String>(),
                "", listaPantallas[infoPantallas.listaPantallas.size - 1].secuencia?.inc(),
            )
        )
    }

    fun getImages(): ArrayList<PantallaObject> {
        val images = infoPantallas.onlyScreenWithImages
        return images
    }

    /**
     * Fails fast with a descriptive ClassCastException if the host activity does not implement the
     * listener interface.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            listener =
                activity as OnDetalleSubidaGenericaMultipleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnDetalleSubidaGenericaMultipleListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.fragment_subidagenerica_multiple,
            container, false
        )
        // The spacing decoration is added here rather than in onResume because each
        // addItemDecoration call adds another decoration, so adding it on every resume would stack
        // the gaps.
        val space =
            resources.getDimensionPixelSize(R.dimen.space_between_items)
        val rv =
            view.findViewById<RecyclerView>(R.id.rv_listado)
        rv.addItemDecoration(
            SpacesItemDecoration(space)
        )
        val ivEdit = view.findViewById<ImageView>(R.id.iv_modificar)
        ivEdit.setOnClickListener { listener?.goToEdit() }
        val clAdjuntar = view.findViewById<ConstraintLayout>(R.id.cl_adjuntar)
        clAdjuntar.setOnClickListener { showDialogoGestionImagen() }
        val btnAdd = view.findViewById<MaterialButton>(R.id.cl_add)
        btnAdd.setOnClickListener { showDialogoGestionImagen() }
        val btnAceptar = view.findViewById<MaterialButton>(R.id.boton_aceptar)
        // The start index 1 passed to uploadFiles is the same list position that onResume reads
        // datosPantalla from.
        btnAceptar.setOnClickListener {
            listener?.uploadFiles(
                1
            )
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // All state below is re-read on every resume, so entries the host added while the fragment
        // was paused show up. Without a listener an empty InfoPantallasObject is used, and the
        // following get(1) needs at least two entries.
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_ADJUNTAR)
        //Cojo el infoPantallas de la subida genérica
        infoPantallas = listener?.infoPantallasObject ?: InfoPantallasObject()

        // Cojo el objeto PantallaObject con los datos para modificar, siempre en la posición 1 de la lista
        datosPantalla = infoPantallas.listaPantallas.get(1)

        /* VISTA IMAGEN */
        val cvImagenes = requireView().findViewById(R.id.cv_imagenes) as CardView
        cvImagenes.useCompatPadding = false
        // Empty state, used when neither check passes: the accept button is disabled, the list and
        // edit icon are hidden, and the placeholder layout is shown.
        if (!infoPantallas.checkFilesToUpload() && !infoPantallas.checkFiles()) {
            requireView().findViewById<MaterialButton>(R.id.boton_aceptar).isEnabled = false
            requireView().findViewById<ConstraintLayout>(R.id.cl_listado).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_modificar).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cl_imagen).visibility = View.VISIBLE
        } else {
            requireView().findViewById<MaterialButton>(R.id.boton_aceptar).isEnabled = true
            requireView().findViewById<ConstraintLayout>(R.id.cl_listado).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_modificar).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_imagen).visibility = View.GONE
            // Reached only when there are files, and it requires the host to supply a document
            // with items.
            val itemDocumento = (listener?.documentoAsociado?.listadoItems)!!
            if (itemDocumento[0].isRepetible()) {
                // The add button disappears once the image count reaches maxItemsUpload, which
                // falls back to 1 when null. For example, with a maximum of 3, three images hide
                // the button and two keep it.
                if (getImages().size >= (listener?.documentoAsociado?.listadoItems!![0].maxItemsUpload?.toInt() ?: 1)) {
                    requireView().findViewById<MaterialButton>(R.id.cl_add).visibility = View.GONE
                } else {
                    requireView().findViewById<MaterialButton>(R.id.cl_add).visibility = View.VISIBLE
                }
            } else {
                // For non-repeatable items the add button is never shown in this state.
                requireView().findViewById<MaterialButton>(R.id.cl_add).visibility = View.GONE
            }

            // SET IMAGE
            val adapter: RecyclerView.Adapter<SubidaGenerica_Multiple_ImagenesViewHolder> =
                SubidaGenerica_Multiple_ImagenesAdapter(requireContext(), getImages())

            // set a LayoutManager
            val columns = if (getImages().size >= 2) 2 else 1
            // Uses two columns for two or more images and one column otherwise, so a single image
            // spans the full width.
            val layoutManager = object : GridLayoutManager(activity, columns) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // force height of viewHolder here, this will override layout_height from xml
                    if (itemCount > 2) {
                        // With more than two items, every cell's height is set to the RecyclerView
                        // height divided by the span count. For example, 600px across 2 spans
                        // gives 300px cells. Returning true accepts the adjusted params.
                        lp.height = height / spanCount
                    }
                    return true
                }
            }

            requireView().findViewById<RecyclerView>(R.id.rv_listado).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rv_listado).layoutManager =
                layoutManager
            requireView().findViewById<RecyclerView>(R.id.rv_listado).isNestedScrollingEnabled =
                false
            // set the adapter
            requireView().findViewById<RecyclerView>(R.id.rv_listado).adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /*
    INICIO DIALOGO DE FOTO ELEGIDA POR EL USUARIO
 */
    fun showDialogoGestionImagen() {
        // The dialog opens with a full-screen, no-title theme. Each option appends a new screen to
        // the shared list before calling the host.
        val dialog = GestionDocumentacionGenericaPendienteDialog(
            context,
            object: OnGestionSeleccionDocumentoListener {
                override fun onCameraClickListener() {
                    // Only when datosPantalla has a non-null tipo is a screen added and the host's
                    // camera action invoked. Otherwise the click does nothing.
                    val TIPO = datosPantalla.tipo
                    if (TIPO != null) {
                        createNewPantalla()
                        listener?.onCameraClick(TIPO)
                    }
                }

                override fun onDocumentoClickListener() {
                    createNewPantalla()
                    // Passes true, allowing multiple documents to be selected.
                    listener?.onSelDocumentoClick(true)
                }

                override fun onGaleryClickListener() {
                    createNewPantalla()
                    // Passes true, allowing multiple gallery images to be selected.
                    listener?.onGaleryClick(true)
                }
            },
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        dialog.show()
    }

    /*
    FIN DIALOGO DE FOTO ELEGIDA POR EL USUARIO
 */
}
