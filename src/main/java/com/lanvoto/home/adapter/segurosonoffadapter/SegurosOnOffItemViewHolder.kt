/*
 * Finds the views of one inflated seguros_on_off_item row once, when the holder is created, so
 * that the adapter can bind each recycled row without searching the layout again.
 */
package com.lanvoto.home.adapter.segurosonoffadapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R
import com.airbnb.lottie.LottieAnimationView

class SegurosOnOffItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val contenedor: View = view.findViewById(R.id.contenedorOnOff)
    val upperView: View = view.findViewById(R.id.upper_view)

    /**
     * A Lottie view, so the adapter can play its status animation or set its progress to show the
     * final frame.
     */
    val icono: LottieAnimationView = view.findViewById(R.id.icon)
    val titulo: TextView = view.findViewById(R.id.tv_titulo)
    val texto: TextView = view.findViewById(R.id.tv_texto)
    val switch: SwitchCompat = view.findViewById(R.id.sw_accion)

    val progress: ProgressBar = view.findViewById(R.id.loadingLayout)
}
