/*
 * Looks up one account row's views once, when the holder is created, so the adapter's bind only
 * sets their text, visibility and click handling.
 */
package com.lanvoto.tarifaplana.adapterEdicion

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R

class TarifaPlanaSeleccionCuentaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Whole-row target for the adapter's click listener.
     */
    var rootView: ConstraintLayout = itemView.findViewById(R.id.root_view)
    var traspasoOrigenSaldo: TextView = itemView.findViewById(R.id.traspasoOrigenSaldo)
    var traspasoOrigenTitle: TextView = itemView.findViewById(R.id.traspasoOrigenTitle)
    var carpetaOrigen: ImageView = itemView.findViewById(R.id.iv_carpeta_origen)
    var inicialesOrigen: TextView = itemView.findViewById(R.id.tv_iniciales_origen)
}
