package com.zenrivan.subidagenerica.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R

/** An attached image (or the PDF icon) in the generic upload's summary. */
class SubidaGenerica_Multiple_ImagenesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imagen: ImageView = view.findViewById(R.id.iv_imagen)
    val imagenPDF: ImageView = view.findViewById(R.id.iv_imagen_pdf)
}
