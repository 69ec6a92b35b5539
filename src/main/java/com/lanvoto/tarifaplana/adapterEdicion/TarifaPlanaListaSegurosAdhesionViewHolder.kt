/*
 * Holds the views of one insurance row, looked up once by id when the holder is built, so binding
 * code can set the title, text, active month, icon and "new" image without searching the layout
 * again.
 */
package com.lanvoto.tarifaplana.adapterEdicion

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R

class TarifaPlanaListaSegurosAdhesionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each property is non-null, so creating the holder throws if the inflated layout lacks any of
     * these ids.
     */
    var rootView: ConstraintLayout = itemView.findViewById(R.id.root_view)
    var tvTituloSeguro: TextView = itemView.findViewById(R.id.tv_titulo_seguro)
    var tvTextoSeguro: TextView = itemView.findViewById(R.id.tv_texto_seguro)
    var tvMesActivo: TextView = itemView.findViewById(R.id.tv_mes_activo)
    var ivIcono: ImageView = itemView.findViewById(R.id.iv_icono_seguro)
    var ivNuevo: ImageView = itemView.findViewById(R.id.iv_nuevo)

}
