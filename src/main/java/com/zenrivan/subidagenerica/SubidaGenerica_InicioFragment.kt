/*
 * Shows the opening step of a generic document upload: a list of document types, an accept button
 * that works in either "start" or "edit" mode, and a back arrow. All data and actions come from
 * the host activity through OnDetalleSubidaGenericaInicioListener, which onAttach requires.
 * onResume picks the current screen and builds the list adapter. After the list's first layout, it
 * restores any earlier choice via loadPreviousSelection, which sets the button through
 * changeButtonEdit or changeButtonAdd. In edit mode the button opens a dialog: editing re-enters
 * the flow, and deleting asks for confirmation, clears persistence, deletes on the server and then
 * resets the pending details.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.subidadeficheros.PerdidaImagenesDialogAction
import com.zenrivan.dialogs.EdicionInicioDocumentacionSubidaGenericaDialog
import com.zenrivan.subidadeficheros.listener.OnGestionPerdidaImagenesListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.adapter.SubidaGenerica_Inicio_DocumentosAdapter
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_inicio_DocumentosListener
import com.zenrivan.subidagenerica.listener.OnEdicionInicioDocumentacionListener
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.CoreUtils
import com.elroro.utils.DialogUtils
import com.google.android.material.button.MaterialButton

class SubidaGenerica_InicioFragment: Fragment() {

    /**
     * Set in onAttach; every call goes through ?. so a detached fragment silently skips host
     * actions.
     */
    internal var listener: OnDetalleSubidaGenericaInicioListener? = null
    /**
     * Assigned only in onResume; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var datosPantalla: PantallaObject
    /**
     * Built in onResume; loadPreviousSelection reads it, so it must not run before onResume.
     */
    lateinit var adapter: SubidaGenerica_Inicio_DocumentosAdapter

    interface OnDetalleSubidaGenericaInicioListener {
        val infoPantallasObject: InfoPantallasObject?
        fun getActualStep(): Int
        fun updateSeleccion(position: Int)
        fun onComenzarInicioClick()
        val detallesDocumentacionPendiente: DetalleDocumentacionPendienteVO?
        fun resetDetallesDocumentacionPendiente(): Unit
        val documentoAsociado: DocumentoSubidaFicherosVO?
        fun borrarSolicitudEnServidor(listener : SubidaMultipleFinishListener) :Unit
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // Attaching to a context that does not implement the interface fails here with a
            // message naming that context.
            listener = activity as OnDetalleSubidaGenericaInicioListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnDetalleSubidaGenericaInicioListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subidagenerica_inicio,
                container,
                false)
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_SELECCION)
        // The !! operators throw if the listener, infoPantallasObject or listaPantallas is null,
        // and step 0 gives index -1.
        datosPantalla = listener?.infoPantallasObject?.listaPantallas!![listener?.getActualStep()!!-1]
        requireView().findViewById<TextView>(R.id.tv_titulo).text = datosPantalla.titulo
        requireView().findViewById<TextView>(R.id.tv_texto_principal).text = datosPantalla.textoPrincipal
        // The button stays disabled until a row is clicked or a previous selection is restored.
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).isEnabled = false

        val context = requireContext()
        // With no pending details the list is empty, so the adapter shows no rows.
        val listado = listener?.detallesDocumentacionPendiente?.listadoDocumentos ?: ArrayList()
        val callback = object: SubidaGenerica_inicio_DocumentosListener{
            // Any row click enables the button and switches it to start mode, replacing an edit
            // mode set earlier, before reporting the position to the host.
            override fun onDocumentoClickListener(position: Int){
                requireView().findViewById<MaterialButton>(R.id.boton_aceptar).isEnabled = true
                changeButtonAdd();
                listener?.updateSeleccion(position)
            }
        }

        adapter = SubidaGenerica_Inicio_DocumentosAdapter(context, listado, callback)


        requireView().findViewById<RecyclerView>(R.id.rv_listado).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_listado).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_listado).isNestedScrollingEnabled = false
        adapter.notifyDataSetChanged()
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.onBackPressed()
        }

        /* OBTENCIÓN ITEMS A TRATAR */
        requireView().findViewById<RecyclerView>(R.id.rv_listado).viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener at once makes the restore run only once per resume. It
                // waits for layout because loadPreviousSelection reads row views with getChildAt,
                // which are absent before the first layout.
                requireView().findViewById<RecyclerView>(R.id.rv_listado).viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadPreviousSelection()
            }
        })


    }

    /**
     * Works on the currently attached child views by child index, comparing that index with
     * position. Every other row gets an unclickable radio button and greyed radio and subtitle
     * colours.
     */
    fun disableOptions(position: Int){
        for (number in 0 until requireView().findViewById<RecyclerView>(R.id.rv_listado).childCount){
            if (number != position){
                requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(number)).itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).isClickable = false
                requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(number)).itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).setTextColor(resources.getColor(R.color.braroto_gray_light))
                requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(number)).itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).setHighlightColor(resources.getColor(R.color.braroto_gray_xlight))
                requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(number)).itemView.findViewById<TextView>(R.id.tv_subtitulo).setTextColor(resources.getColor(R.color.braroto_gray_light))
            }
        }
    }

    fun loadPreviousSelection(){
        // With exactly one document, row 0 is checked, the button goes to edit mode and the host
        // is told about selection 0. It then calls onComenzarInicioClick straight away, so the
        // flow advances without a user click.
        if (adapter.listadoDocumentos.size == 1){
            requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(0)).itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).isChecked = true
            changeButtonEdit()
            listener?.updateSeleccion(0)
            listener?.onComenzarInicioClick()
        } else{
            // An empty or "DESCONOCIDO" subtype counts as unknown and falls through to the
            // associated document.
            val subtipo = listener?.detallesDocumentacionPendiente?.subtipo ?: ""
            if(subtipo != "" && subtipo != "DESCONOCIDO") {
                var found = -1
                // The comparison ignores case, and the last match wins. For example, subtipo "dni"
                // against a list whose row 2 is "DNI" gives found = 2.
                adapter.listadoDocumentos.forEachIndexed {index, item ->
                    if (item.subtipo.equals(subtipo, true)){
                        found = index
                    }
                }
                // With no match nothing changes, so the button keeps the disabled state set in
                // onResume.
                if (found != -1){
                    disableOptions(found)
                    requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(found)).itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).isChecked = true
                    changeButtonEdit()
                }
            } else {
                // This fallback to the host's associated document uses the same matching as the
                // subtype branch.
                val documentoAsociado = listener?.documentoAsociado
                if(documentoAsociado != null) {
                    var found = -1
                    adapter.listadoDocumentos.forEachIndexed {index, item ->
                        if (item.subtipo.equals(documentoAsociado.subtipo, true)){
                            found = index
                        }
                    }
                    if (found != -1){
                        disableOptions(found)
                        requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(found)).itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).isChecked = true
                        changeButtonEdit()
                    }
                } else{
                    // This sets start mode without enabling the button, so a row click is still
                    // needed.
                    changeButtonAdd()
                }
            }
        }
    }

    /**
     * Edit mode is the only path that enables the button without a row click, and its click opens
     * the management dialog.
     */
    fun changeButtonEdit(){
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).text = getString(R.string.subida_multiple_inicio_boton_editar)
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).isEnabled = true
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View?) {
                showDialogoGestionDocumento()
            }

        })
    }

    /**
     * This leaves isEnabled untouched, so callers decide whether the button is usable.
     */
    fun changeButtonAdd(){
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).text = getString(R.string.cmd_comenzar_may)
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View?) {
                listener?.onComenzarInicioClick()
            }

        })
    }

    /**
     * Logs the deletion event before handing the request to the host together with the caller's
     * completion listener.
     */
    fun borrarSolicitudEnServidor(listenerS: SubidaMultipleFinishListener) {
        CoreUtils.registrarEvento(BuzonFC.EV_ACC_DOCGENERICA_ELIMINAR_DOCUMENTACION)
        listener?.borrarSolicitudEnServidor(listenerS)
    }

    fun showDialogoGestionDocumento(){
            // The dialog uses a fullscreen no-title theme. Edit re-enters the flow through
            // onComenzarInicioClick, while delete first asks the user to confirm the loss of
            // images.
            EdicionInicioDocumentacionSubidaGenericaDialog(context,object:OnEdicionInicioDocumentacionListener{
                    override fun onEditarClickListener() {
                        listener?.onComenzarInicioClick()
                    }
                    override fun onEliminarClickListener() {
                        showDialogPerdidaImagenes(object: OnGestionPerdidaImagenesListener{
                            // This casts the host to SubidaGenericaActivity, which throws for any
                            // other host. Persistence for the pending apiId is deleted before the
                            // server request is made.
                            override fun onYesButton() {
                                (activity as SubidaGenericaActivity).deletePersistence(listener?.detallesDocumentacionPendiente?.apiId)
                                borrarSolicitudEnServidor(object: SubidaMultipleFinishListener{
                                    // Pending details are reset whether or not the server reports
                                    // success.
                                    override fun onFinishListener(exito: Boolean) {
                                        listener?.resetDetallesDocumentacionPendiente()
                                    }
                                })

                            }

                            // Declining the loss of images leaves the selection and the pending
                            // details as they were.
                            override fun onNoButton() {
                            }

                        })
                    }
                }, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show()
    }

    /**
     * Inside this method the parameter shadows the fragment's listener field, so the dialog action
     * receives the caller's OnGestionPerdidaImagenesListener.
     */
    fun showDialogPerdidaImagenes(listener : OnGestionPerdidaImagenesListener) {
        DialogUtils.showSimpleAskActionDialog(activity,
                getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_titulo),
                getString(R.string.subida_multiple_edicion_inicio_documentacion_dialogo_perdida_texto),
                getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_confirmar),
                getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_cancelar),
                PerdidaImagenesDialogAction(listener));
    }
}
