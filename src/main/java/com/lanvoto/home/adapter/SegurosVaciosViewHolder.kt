/*
 * Holds the one text view this row exposes, boton_catalogo, found at construction.
 */
package com.lanvoto.home.adapter

import android.view.View
import android.widget.TextView

import com.lanvoto.R

class SegurosVaciosViewHolder(view: View):SegurosYTarifaPlanaViewHolder(view) {
    var botonCatalogo: TextView = view.findViewById(R.id.boton_catalogo)
}
