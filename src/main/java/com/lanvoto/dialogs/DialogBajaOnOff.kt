/*
 * Asks the user to confirm a removal in a cancelable full-screen dialog. The boton_ayuda view
 * calls borrarListener.borrarSeguro() and then dismisses, while the close icon only dismisses.
 * show() calls CoreUtils.registrarEvento before displaying.
 */
package com.lanvoto.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.elroro.CoreUtils
import com.lanvoto.R
import com.lanvoto.segurosonoff.detalle.listener.BorrarSeguroListener

class DialogBajaOnOff(context:Context, val borrarListener: BorrarSeguroListener) : AppCompatDialog(context, R.style.FullScreenDialog) {
    /**
     * Crea una nueva instancia del dialogo
     * @param context Contexto para cargar interfaz
     * @param borrarListener Listener de borrado de seguro
     */

    init {
        setCancelable(true)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent, and setContentView then places it in the dialog window.
        val contentView = inflater.inflate(R.layout.dialog_onoff_baja, null)

        setContentView(contentView)
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached in onStart and set again on each start, replacing the previous
        // ones. !! throws NullPointerException if the id is missing.
        findViewById<TextView>(R.id.boton_ayuda)!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // The listener is called before dismiss, so the removal is requested while the
                // dialog is still open.
                borrarListener.borrarSeguro()
                dismiss()
            }
        })
        findViewById<ImageView>(R.id.botonCerrar)!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }

    override fun show() {
        CoreUtils.registrarEvento("ScrOnOffBajaSeguro")
        super.show()
    }
}
