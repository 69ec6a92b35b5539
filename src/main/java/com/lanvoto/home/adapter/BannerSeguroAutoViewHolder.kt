/*
 * Looks up a banner row's root layout, title, body text and optional link view once, when the
 * holder is built.
 */
package com.lanvoto.home.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanvoto.R

class BannerSeguroAutoViewHolder(view: View) : SegurosYTarifaPlanaViewHolder(view) {

    var rootView: ConstraintLayout = view.findViewById(R.id.cl_seguro)
    var titulo: TextView  = view.findViewById(R.id.tv_titulo)
    var subtitulo: TextView  = view.findViewById(R.id.tv_texto)
    /**
     * Nullable, since findViewById returns null for layouts without tv_saber_mas.
     */
    var saberMas: TextView?  = view.findViewById(R.id.tv_saber_mas)

}
