package com.braroto.consentimientos.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.braroto.consentimientos.R

/**
 * A confirmation dialog on the given layout: a title, a text and accept/cancel buttons. Either
 * button closes it after telling the listener.
 */
class AccesoDialog(
    private val context: Context,
    private val listener: OnButtonsClickListener,
    private val onDismiss: DialogInterface.OnDismissListener?,
    @LayoutRes private val layout: Int
) {

    fun showDialog(titulo: String, texto: String) {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(layout, null)
        view.findViewById<TextView>(R.id.tv_dialogo_titulo).text = titulo
        view.findViewById<TextView>(R.id.tv_dialogo_texto).text = texto
        view.findViewById<TextView>(R.id.tv_boton_aceptar).setOnClickListener {
            listener.onOkClick()
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_boton_cancelar).setOnClickListener {
            listener.onCancelClick()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setOnDismissListener(onDismiss)
        dialog.show()
    }
}
