/*
 * Looks up a banner row's root layout, whole and decimal amount views and optional link once, at
 * construction.
 */
package com.lanvoto.home.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanvoto.R

class BannerSegurosOnOffViewHolder(view: View) : SegurosYTarifaPlanaViewHolder(view) {

    var rootView: ConstraintLayout = view.findViewById(R.id.cl_seguro)
    var cuota: TextView = view.findViewById(R.id.tv_cuota)
    var cuotaDecimal: TextView  = view.findViewById(R.id.tv_cuota_decimal)
    /**
     * Nullable, so a layout lacking tv_saber_mas leaves this null.
     */
    var saberMas: TextView?  = view.findViewById(R.id.tv_saber_mas)

}
