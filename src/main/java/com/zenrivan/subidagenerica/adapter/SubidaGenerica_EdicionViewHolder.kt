package com.zenrivan.subidagenerica.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R

/**
 * A cell of the attachments grid (an image or PDF, or the "add" cell): views it lacks stay null.
 */
class SubidaGenerica_EdicionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View? = view.findViewById(R.id.root_view)
    val imagen: ImageView? = view.findViewById(R.id.iv_imagen)
    val imagenPDF: ImageView? = view.findViewById(R.id.iv_imagen_pdf)
    val loading: View? = view.findViewById(R.id.loading)
    val numero: TextView? = view.findViewById(R.id.tv_numero)
    val seleccion: View? = view.findViewById(R.id.cl_seleccion)
    val clNombreArchivo: View? = view.findViewById(R.id.clNombreArchivo)
    val nombreArchivo: TextView? = view.findViewById(R.id.tv_nombre_archivo)
}
