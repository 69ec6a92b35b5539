/*
 * Displays the outcome held in a CallMeBackResponseVO in a cancelable full-screen dialog. In
 * onStart the title and subtitle are copied from it, and the title turns red when isResultadoOK()
 * is false. The finish button only dismisses. show() calls CoreUtils.registrarEvento first.
 */
package com.lanvoto.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.elroro.CoreUtils
import com.elroro.vo.CallMeBackResponseVO
import com.lanvoto.R

class DialogCallMeBack(context:Context,private val callMeBack: CallMeBackResponseVO) : AppCompatDialog(context, R.style.FullScreenDialog) {
    /**
     * Crea una nueva instancia del dialogo
     * @param context Contexto para cargar interfaz
     */
    init {
        setCancelable(true)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.fragment_callmeback, null)
        setContentView(contentView)
    }

    override fun onStart() {
        super.onStart()
        // The color changes only on a failed result. On success the title keeps the color given by
        // the layout.
        if (!callMeBack.isResultadoOK()) {
            findViewById<TextView>(R.id.tv_titulo_call_me_back)!!.setTextColor(ContextCompat.getColor(context, R.color.braroto_red))
        }
        // Each !! throws NullPointerException if fragment_callmeback lacks that id.
        findViewById<TextView>(R.id.tv_titulo_call_me_back)!!.text = callMeBack.titulo
        findViewById<TextView>(R.id.tv_subtitulo_call_me_back)!!.text = callMeBack.subtitulo
        findViewById<TextView>(R.id.tv_boton_finalizar_call_me_back)!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }

    override fun show() {
        CoreUtils.registrarEvento("ScrSegurOpCallMeBackResultado")
        super.show()
    }
}
