/*
 * Holds the two tappable text views of a banner row, each looked up once when the holder is
 * created.
 */
package com.lanvoto.home.adapter

import android.view.View
import android.widget.TextView

import com.lanvoto.R

class BannerTarifaPlanaViewHolder(view: View) : SegurosYTarifaPlanaViewHolder(view){
    var botonActivar: TextView = view.findViewById(R.id.boton_contratar)
    var masInformacion: TextView = view.findViewById(R.id.tv_mas_informacion)
}
