/*
 * Holds the icon, title and text views of one benefit row, looked up once when the holder is
 * created so each bind reuses them.
 */
package com.lanvoto.tarifaplana.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R

class ListadoBeneficiosViewHolder(vista: View) : RecyclerView.ViewHolder(vista) {
    var icono: ImageView = vista.findViewById(R.id.iv_icono)
    var titulo: TextView = vista.findViewById(R.id.tv_titulo)
    var texto: TextView = vista.findViewById(R.id.tv_texto)
}
