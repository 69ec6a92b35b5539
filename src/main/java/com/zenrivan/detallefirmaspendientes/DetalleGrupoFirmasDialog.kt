package com.zenrivan.detallefirmaspendientes

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elroro.coreutils.extensions.fromHtml
import com.zenrivan.R
import com.zenrivan.vo.GrupoParametrosFirmaDiferidaVO

/**
 * The parameters of one group of a contract to sign: label and values, one row each.
 */
class DetalleGrupoFirmasDialog(context: Context?, val grupo: GrupoParametrosFirmaDiferidaVO) : Dialog(context!!, R.style.DialogTheme) {
    init {
        setContentView(R.layout.dialogo_grupo_firma)
        findViewById<TextView>(R.id.tv_titulo).text = grupo.etiqueta
        val contenedor = findViewById<LinearLayout>(R.id.contenedorParametros)
        for (parametro in grupo.parametros) {
            val fila = LayoutInflater.from(context).inflate(R.layout.item_parametro_firma, contenedor, false)
            fila.findViewById<TextView>(R.id.tituloItem).text = parametro.etiqueta
            fila.findViewById<TextView>(R.id.textoItem).text = parametro.valores.joinToString("<br/>") { it.valor }.fromHtml()
            contenedor.addView(fila)
        }
        findViewById<View>(R.id.boton_aceptar).setOnClickListener { dismiss() }
    }
}
