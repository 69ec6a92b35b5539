/*
 * Holds one benefit row's icon, title and text views, found once when the row is created so that
 * onBindViewHolder reuses them.
 */
package com.lanvoto.segurosonoff.contratacion.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R

class SegurosOnOffBeneficiosViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var icono : ImageView
    lateinit var titulo : TextView
    lateinit var texto : TextView

    /**
     * Every row layout the adapter inflates needs these three ids.
     */
    init {
        icono = itemView.findViewById(R.id.iv_icono)
        titulo = itemView.findViewById(R.id.tv_titulo)
        texto = itemView.findViewById(R.id.tv_texto)
    }
}
