/*
 * A fragment that lists the attached screens that have images in a two-column grid, lets the user
 * select some to delete, and opens a dialog to add a new one by camera, gallery or document. The
 * hosting activity must implement the nested listener. onAttach casts the activity to it, and
 * onResume reads the shared InfoPantallasObject and the associated document through it. Selected
 * adapter positions collect in listadoSeleccionado, which sets whether the delete menu item shows
 * and what the toolbar title says. Every add option first appends a blank PantallaObject and then
 * hands control back to the activity.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.dialogs.GestionDocumentacionGenericaPendienteDialog
import com.zenrivan.subidadeficheros.listener.OnGestionSeleccionDocumentoListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.adapter.SubidaGenerica_EdicionAdapter
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_Edicion_AddListener
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.CoreUtils

class SubidaGenerica_EdicionFragment : Fragment(){
    internal var listener: OnDetalleSubidaGenericaEdicionListener? = null
    lateinit var datosPantalla: PantallaObject
    var menuBorrar: MenuItem? = null
    /**
     * Adapter positions of the selected items. add does not check for duplicates, so the delete
     * path uses distinct(). remove takes the Int as a value, not an index.
     */
    var listadoSeleccionado: ArrayList<Int> = ArrayList()
    lateinit var infoPantallas: InfoPantallasObject
    lateinit var adapter: SubidaGenerica_EdicionAdapter
    /**
     * The delete item shows only when at least one item is selected. The title uses the plural
     * resource with the count, so 3 selected picks the plural form for 3. Before the menu is
     * created, menuBorrar is null and only the title changes.
     */
    fun checkShowMenu() {
        menuBorrar?.isVisible = listadoSeleccionado.size > 0
        if (listadoSeleccionado.size > 0) {            activity?.let {
                it.title = it.resources.getQuantityString(R.plurals.subida_multiple_final_edicion_toolbar_documentos_seleccionados,listadoSeleccionado.size,listadoSeleccionado.size)
            }
        } else {
            activity?.let {
                it.title = getString(R.string.subida_multiple_edicion_toolbar)
            }
        }
    }

    /**
     * Appends an empty screen built from the first item of the associated document, numbered one
     * past the last screen. For example, if the last secuencia is 4, the new screen gets 5.
     * listaPantallas must hold at least one screen.
     */
    fun createNewPantalla(){
        infoPantallas.listaPantallas.add(PantallaObject(
            listener?.documentoAsociado?.listadoItems?.get(0),
            "",
            0,
            "",
            "",
            ArrayList(),
            "",
            infoPantallas.listaPantallas[infoPantallas.listaPantallas.size -1].secuencia + 1)
        )

    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // A host that does not implement the listener fails here with a message that names the
            // context.
            listener = activity as OnDetalleSubidaGenericaEdicionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnDetalleSubidaGenericaEdicionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is needed for onCreateOptionsMenu to be called, which supplies menuBorrar.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.subidagenericamenu, menu)
        menuBorrar = menu.findItem(R.id.borrar_menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_subidagenerica_edicion, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.borrar_menu -> {
                // For each distinct selected position, this finds the screen equal to the
                // adapter's item at that position and marks it for deletion. A screen with a
                // non-empty nombre is also recorded in vectorDocumentos with its name, type,
                // sequence and delete flag.
                listadoSeleccionado.distinct().forEach { position->
                    val screen = infoPantallas.listaPantallas.find { it == adapter.listado[position] }
                    screen?.marcarParaEliminar()
                    if (screen?.nombre?.isNotEmpty()!!) infoPantallas.vectorDocumentos.addElement(
                        infoPantallas.toKHashtable(screen.nombre, screen.tipo!!,"",screen.secuencia.toString(),screen.eliminar)
                    )
                }
                // This clears the selection, hides the menu, restores the title and refreshes the
                // grid so that only screens still holding images are shown.
                listadoSeleccionado.clear()
                checkShowMenu()
                adapter.resetListado(infoPantallas.onlyScreenWithImages)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_EDITAR_ADJUNTOS)
        // If the host returns null, an empty InfoPantallasObject is used instead.
        infoPantallas = listener?.infoPantallasObject ?: InfoPantallasObject()
        // The second screen (index 1) is kept because its tipo is passed to the camera action. The
        // list must therefore hold at least two screens.
        datosPantalla = infoPantallas.listaPantallas[1]
        val contex = requireContext()
        val listaImagenes = infoPantallas.onlyScreenWithImages
        val addListener = object:SubidaGenerica_Edicion_AddListener{
            override fun onAddDocumentoClickListener() {
                showDialogoGestionImagen()
            }

            override fun onItemEdicionSeleccionadoClickListener(itemSeleccionado: PantallaObject) {
                listener?.editDocumentoSeleccionado(itemSeleccionado)
            }

            override fun onitemAddClickListener(position: Int) {
                listadoSeleccionado.add(position)
                checkShowMenu()
            }

            override fun onitemRemoveClickListener(position: Int) {
                listadoSeleccionado.remove(position)
                checkShowMenu()
            }

        }
        // The upload limit comes from the first document item's maxItemsUpload and defaults to 1
        // when that is null.
        adapter = SubidaGenerica_EdicionAdapter(contex, listener?.documentoAsociado?.listadoItems!![0].maxItemsUpload?.toInt() ?: 1,listaImagenes,addListener)
        val lm: GridLayoutManager = object : GridLayoutManager(activity, 2) {
            // Every cell is forced to a square half the RecyclerView's width. A width of 1080 px
            // gives 540×540 cells. Returning true accepts the rewritten params.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                lp.width = width / 2
                lp.height = width / 2
                return true
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_listado).apply {
            layoutManager = lm
        }
        requireView().findViewById<RecyclerView>(R.id.rv_listado).adapter = adapter
        adapter.notifyDataSetChanged()
    }
    //Al llegar un nuevo clic en el boton añadir se muestra el dialogo de galería,foto o documento
    fun showDialogoGestionImagen() {
        val gestionListener: OnGestionSeleccionDocumentoListener = object : OnGestionSeleccionDocumentoListener {
            override fun onCameraClickListener() {
                // The camera option does nothing unless the second screen has a tipo. Gallery and
                // document always proceed and ask for multiple selection.
                datosPantalla.tipo?.let {
                    createNewPantalla()
                    listener?.onCameraClick(it)
                }
            }

            override fun onDocumentoClickListener() {
                createNewPantalla()
                listener?.onDocumentoClick(true)
            }

            override fun onGaleryClickListener() {
                createNewPantalla()
                listener?.onGaleryClick(true)
            }

        }
        val gestionPendienteDialog: GestionDocumentacionGenericaPendienteDialog =
            GestionDocumentacionGenericaPendienteDialog(context, gestionListener, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        gestionPendienteDialog.show()
    }

    /**
     * The contract the hosting activity must fulfil. It provides the shared screen data and the
     * document, and it handles the add and edit actions.
     */
    interface OnDetalleSubidaGenericaEdicionListener {

        val infoPantallasObject: InfoPantallasObject?
        fun onGaleryClick(multiple: Boolean)
        fun onCameraClick(item: String)
        fun onDocumentoClick(multiple: Boolean)
        fun editDocumentoSeleccionado(item: PantallaObject)
        val documentoAsociado: DocumentoSubidaFicherosVO?
    }

}
