/*
 * Holds the views of one insurance row: the root layout, the title, description and fee texts, and
 * an action icon, all looked up once when the holder is built.
 */
package com.lanvoto.tarifaplana.adapterEdicion

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R

class TarifaPlanaEdicionSegurosViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var viewRoot: ConstraintLayout = itemView.findViewById(R.id.view_root)
    var tvTituloSeguro: TextView = itemView.findViewById(R.id.tv_titulo_seguro)
    var tvTextoSeguro: TextView = itemView.findViewById(R.id.tv_texto_seguro)
    var tvTextoCuota: TextView = itemView.findViewById(R.id.tv_texto_cuota)
    var ivAccion: ImageView = itemView.findViewById(R.id.iv_accion)
}
