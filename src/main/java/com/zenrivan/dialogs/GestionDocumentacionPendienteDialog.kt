package com.zenrivan.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import com.zenrivan.R
import com.zenrivan.detalledocumentacionpendiente.listener.OnGestionDNIListener

/**
 * The choice of where an ID image comes from: camera or gallery.
 */
class GestionDocumentacionPendienteDialog(context: Context?, val listener: OnGestionDNIListener, theme: Int = R.style.DialogTheme) : Dialog(context!!, theme) {

    init {
        setContentView(R.layout.dialogo_opciones_documento)
        findViewById<View>(R.id.opcion_cancelar).setOnClickListener { dismiss() }
        opcion(R.id.opcion_camara) { listener.onCameraClickListener() }
        opcion(R.id.opcion_galeria) { listener.onGaleryClickListener() }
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
