package com.zenrivan.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import com.zenrivan.R
import com.zenrivan.subidagenerica.listener.OnEdicionDocumentoListener

/**
 * The options on an attached document: see it (PDF) or rotate it (image), replace or delete it.
 */
class EdicionDocumentoSubidaGenericaDialog(context: Context?, val listener: OnEdicionDocumentoListener, theme: Int = R.style.DialogTheme) : Dialog(context!!, theme) {

    init {
        setContentView(R.layout.dialogo_opciones_documento)
        findViewById<View>(R.id.opcion_cancelar).setOnClickListener { dismiss() }
        opcion(R.id.opcion_reemplazar) { listener.onReemplazarClickListener() }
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

    /** A PDF can be seen. */
    fun setPDFOptions() {
        findViewById<View>(R.id.opcion_rotar).visibility = View.GONE
        opcion(R.id.opcion_ver_pdf) { listener.onVerPDFClickListener() }
    }

    /** An image can be rotated. */
    fun setImageOptions() {
        findViewById<View>(R.id.opcion_ver_pdf).visibility = View.GONE
        opcion(R.id.opcion_rotar) { listener.onRotarClickListener() }
    }
}
