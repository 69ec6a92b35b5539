/*
 * Holds the views of one item_agregacion row, looked up once when the holder is built, so
 * AgregacionAdapter can bind each position without searching the view tree again. The adapter
 * toggles the visibility of desplegar, btnAcceso and clDatos and changes the right-edge
 * constraints of the title and subtitle through viewRoot.
 */
package com.braroto.consentimientos.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.braroto.consentimientos.R

class AgregacionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val viewRoot: ConstraintLayout
    val icono: ImageView
    val titulo: TextView
    val subTitulo: TextView
    val desplegar: ImageView
    val btnAcceso: TextView
    val pbAcceso: ProgressBar
    val clDatos: ConstraintLayout
    val fecha: TextView
    val acceso: TextView
    val permisos: TextView
    val enlace: TextView

    init {
        // viewRoot must be the ConstraintLayout that contains titulo_terceros, texto_terceros,
        // iv_desplegable and btn_acceso, because the adapter clones its constraints and applies
        // them back to it.
        viewRoot = view.findViewById(R.id.view_root)
        icono = view.findViewById(R.id.iv_icono)
        titulo = view.findViewById(R.id.titulo_terceros)
        subTitulo = view.findViewById(R.id.texto_terceros)
        desplegar = view.findViewById(R.id.iv_desplegable)
        btnAcceso = view.findViewById(R.id.btn_acceso)
        pbAcceso = view.findViewById(R.id.pb_acceso)
        clDatos = view.findViewById(R.id.cl_datos)
        fecha = view.findViewById(R.id.tv_fecha)
        acceso = view.findViewById(R.id.tv_acceso)
        permisos = view.findViewById(R.id.tv_permisos)
        enlace = view.findViewById(R.id.tv_enlace)
    }
}
