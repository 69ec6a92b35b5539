/*
 * Holds the views of one beneficiary row, looked up once when the holder is created, so that
 * ListaBeneficiariosAdapter can rebind them without repeated findViewById calls.
 */
package com.lanvoto.segurosonoff.beneficiarios.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R

class ListadoBeneficiariosViewHolder (val item: View): RecyclerView.ViewHolder(item) {
    var circulo: ImageView = item.findViewById(R.id.circulo)
    var textoCirculo: TextView = item.findViewById(R.id.textoCirculo)
    var beneficiario: TextView = item.findViewById(R.id.beneficiario)
    var iconBorrar: ImageView = item.findViewById(R.id.iconBorrar)
}
