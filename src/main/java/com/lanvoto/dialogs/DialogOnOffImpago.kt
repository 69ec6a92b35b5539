/*
 * Shows an informational full-screen dialog from fragment_onoff_impagos with two exits, the
 * botonEntendido button and the close icon, and both only dismiss it. show() calls
 * CoreUtils.registrarEvento with its screen tag before displaying.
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

class DialogOnOffImpago(context: Context) : AppCompatDialog(context, R.style.FullScreenDialog) {
    /**
     * Crea una nueva instancia del dialogo
     * @param context Contexto para cargar interfaz
     */
    init {
        setCancelable(true)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.fragment_onoff_impagos, null)
        setContentView(contentView)
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached after the content view set in init exists, and each start
        // reassigns them. !! throws NullPointerException if the id is missing.
        findViewById<TextView>(R.id.botonEntendido)!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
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
        CoreUtils.registrarEvento("ScrOnOffImpagos")
        super.show()
    }
}
