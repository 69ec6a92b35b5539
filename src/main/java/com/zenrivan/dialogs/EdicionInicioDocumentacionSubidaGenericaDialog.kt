package com.zenrivan.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import com.zenrivan.R
import com.zenrivan.subidagenerica.listener.OnEdicionInicioDocumentacionListener

/**
 * The options on a request already started: edit it or delete what was attached.
 */
class EdicionInicioDocumentacionSubidaGenericaDialog(context: Context?, val listener: OnEdicionInicioDocumentacionListener, theme: Int = R.style.DialogTheme) : Dialog(context!!, theme) {

    init {
        setContentView(R.layout.dialogo_opciones_documento)
        findViewById<View>(R.id.opcion_cancelar).setOnClickListener { dismiss() }
        opcion(R.id.opcion_editar) { listener.onEditarClickListener() }
        opcion(R.id.opcion_eliminar) { listener.onEliminarClickListener() }
    }

    /** Shows the option with that id and hands its tap on, closing the dialog. */
    private fun opcion(id: Int, accion: () -> Unit) {
        findViewById<View>(id).visibility = View.VISIBLE
        findViewById<View>(id).setOnClickListener {
            dismiss()
            accion()
        }
    }

}
